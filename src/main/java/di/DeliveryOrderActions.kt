package di

import domain.DomainNavigationParams
import navigation.BookingFlowNavigator

/*
 * The delivery order form's steps that di.ReportModule hands to DeliveryOrderViewModelImpl, each on
 * the delivery flow's navigator, in the form's order: the pickup address, the delivery address, the
 * summary, the delivery created, the delivery confirmed, the payment sheet, a card to verify, the
 * form closed.
 */

class DateDismissedAction(private val receiver: BookingFlowNavigator) : () -> Unit {
    override fun invoke() = receiver.showLoading()
}

class BookingLoadAction(private val receiver: BookingFlowNavigator) : () -> Unit {
    override fun invoke() = receiver.navigateToConfirmation()
}

class DeliveryStatusAction(private val receiver: BookingFlowNavigator) : () -> Unit {
    override fun invoke() = receiver.showSummary()
}

/** The delivery's reference and id are not handed on. */
class DeliveryRouteAction(private val receiver: BookingFlowNavigator) : (String, String) -> Unit {
    override fun invoke(reference: String, id: String) = receiver.showSuccess()
}

class DeliveryReviewAction(private val receiver: BookingFlowNavigator) : suspend () -> Unit {
    override suspend fun invoke() = receiver.onDeliveryConfirmed()
}

class DeliveryTipAction(private val receiver: BookingFlowNavigator) : () -> Unit {
    override fun invoke() = receiver.showPaymentSheet()
}

class DeliveryRefreshAction(private val receiver: BookingFlowNavigator) : (DomainNavigationParams.Card) -> Unit {
    override fun invoke(card: DomainNavigationParams.Card) = receiver.showMessage(card)
}

class DeliveryCancelAction(private val receiver: BookingFlowNavigator) : suspend () -> Unit {
    override suspend fun invoke() = receiver.onDeliveryOrderDismissed()
}
