package booking.delivery

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notice.NoticeState
import app.schedule.ScheduleState
import components.ButtonState
import model.EmailFormState
import model.ToolbarState

/**
 * The delivery order form's state, as BookingScreen draws it: the toolbar, the four fields (pickup,
 * delivery address, order id, recipient's name), the payment cell with the fare, the schedule and the
 * confirmation button. The implementation writes them under other names than the screen reads them.
 */
interface DeliveryOrderViewModel {
    val isLoading: LiveData<Boolean>
    val isError: LiveData<Boolean>
    val isContent: LiveData<Boolean>

    /** The payment cell, with the fare. */
    val deliveryOfferState: MutableLiveData<NoticeState?>

    /** The toolbar. */
    val priceBreakdownState: MutableLiveData<ToolbarState?>

    /** The confirmation button. */
    val addressState: MutableLiveData<ButtonState?>

    /** The schedule. */
    val paymentMethodState: MutableLiveData<ScheduleState?>

    val pickupFormState: MutableState<EmailFormState>
    val destinationFormState: MutableState<EmailFormState>
    val orderIdFormState: MutableState<EmailFormState>
    val nameFormState: MutableState<EmailFormState>

    fun load()

    fun refresh()

    fun requestDismiss()

    /** [pickupFormState], under the name the screen reads it. */
    val errorDialogEvent: MutableState<EmailFormState> get() = pickupFormState

    /** [destinationFormState], under the name the screen reads it. */
    val closeEvent: MutableState<EmailFormState> get() = destinationFormState

    /** [orderIdFormState], under the name the screen reads it. */
    val dateSelectorEvent: MutableState<EmailFormState> get() = orderIdFormState

    /** [nameFormState], under the name the screen reads it. */
    val validationErrorEvent: MutableState<EmailFormState> get() = nameFormState
}

/** Posted once a delivery order is taken. */
object DeliveryOrderSubmitted
