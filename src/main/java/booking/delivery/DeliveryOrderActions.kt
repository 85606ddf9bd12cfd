package booking.delivery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The delivery order form's actions, each bound to its view model: the dialogs' and cells' clicks
 * that the view model hands on, and the work the bindings start in its scope when an address or the
 * payment method has been set on the screens above the form.
 */

/** The no-coverage dialog's action: the pickup address is chosen again. */
class ShowValidationErrorAction(private val viewModel: DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() = viewModel.onEditPickupAddress()
}

/** The delivery count dialog's positive action: back to the form as it is. */
class ErrorDismissedRef(private val viewModel: DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() = viewModel.refresh()
}

/** The delivery count dialog's cancel action: back to the form as it is. */
class ErrorDismissedRefAlt(private val viewModel: DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() = viewModel.refresh()
}

/** Shown with the dialog of a time the delivery cannot be made at: the schedule opens again. */
class BookingValidationErrorRef(private val viewModel: DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() = viewModel.onScheduleClicked()
}

/** The schedule's button. */
class ScheduleDeliveryClickRef(private val viewModel: DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() = viewModel.onScheduleClicked()
}

/** The payment cell. */
class PaymentMethodSelectedRef(private val viewModel: DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() = viewModel.onPaymentMethodClicked()
}

/** The delivery address was set on its search: the form reads the addresses and the fare again. */
class DeliveryAddressSetLambda(
    private val viewModel: DeliveryOrderViewModelImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onAddressSet()
}

/** The pickup address was set on its search: the form reads the addresses and the fare again. */
class PickupAddressSetLambda(private val viewModel: DeliveryOrderViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onAddressSet()
}

/** The payment method was chosen: the form reads it again. */
class PaymentMethodUpdatedLambda(
    private val viewModel: DeliveryOrderViewModelImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onPaymentMethodUpdated()
}
