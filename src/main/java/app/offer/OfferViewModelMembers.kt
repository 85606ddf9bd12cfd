package app.offer

import analytics.AnalyticsEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.AppDialogEvent
import app.di.BusinessPaymentSelectedDialogEvent
import app.payment.PaymentMethod
import base.BaseViewModel
import base.track
import common.Event
import fleet.FleetsFetchSource
import kotlinx.coroutines.launch
import ry.p0_2
import tracking.EventDispatcher

// The offer sheet view model's members under the names its references and continuations use.

/** Sends [event] through [tracker]. */
internal fun BaseViewModel.trackEvent(tracker: EventDispatcher, event: AnalyticsEvent) = track(tracker, event)

/** [lastSelectedOfferId], as the saving of the offer sets it. */
var OfferViewModelImpl.selectedFleetId: String?
    get() = preferredOfferId
    set(value) {
        preferredOfferId = value
    }

/** Whether a promo code is applied. */
val OfferViewModelImpl.promoFlag: MutableLiveData<Boolean> get() = promoCodeApplied

/** The dialogs the sheet shows, under the names the sheet's parts post them by. */
val OfferViewModelImpl.dialogEvents: MutableLiveData<Event<AppDialogEvent>> get() = dialogEvent
val OfferViewModelImpl.popupEvent: MutableLiveData<Event<AppDialogEvent>> get() = dialogEvent
val OfferViewModelImpl.showError: MutableLiveData<Event<AppDialogEvent>> get() = dialogEvent
val OfferViewModelImpl.errorEvent: MutableLiveData<Event<AppDialogEvent>> get() = dialogEvent

/** Sets the sheet's state: content, error or loading (base.BaseViewModel's states). */
fun OfferViewModelImpl.setContentState(state: Int) = setViewState(state)

fun OfferViewModelImpl.openNotes() = onNotesClick()

/** Fetches the fleets again, whether or not the route changed. */
suspend fun OfferViewModelImpl.fetchFleets() = fetchFleets(true)

val OfferViewModelImpl.fleetsFlow: suspend (FleetsFetchSource, Boolean) -> Unit
    get() = { _, refresh -> fetchFleets(refresh) }

// The options' availability: pre-booking, promo codes, notes.
suspend fun OfferViewModelImpl.loadFlexibleState(refresh: Boolean = true) = fetchPreBookingAvailability()

suspend fun OfferViewModelImpl.loadBookableState() = fetchPromoCodeAvailability()

suspend fun OfferViewModelImpl.loadPassengerState() = fetchBookingNotesAvailability()

suspend fun OfferViewModelImpl.fetchPaymentInfo() = fetchPaymentMethod()

suspend fun OfferViewModelImpl.fetchCurrentOfferId() = fetchPreferredOffer()

/** The business payment dialog was answered ([acknowledged]: not to be asked again). */
suspend fun OfferViewModelImpl.acknowledgeBusinessPayment(acknowledged: Boolean) =
    BusinessPaymentAcknowledgedContinuation(this, acknowledged).invoke()

suspend fun OfferViewModelImpl.refreshBookingState() = fetchPaymentMethod()

/**
 * The passenger accepted Google Pay: it becomes the booking's payment method once the booking takes
 * it; acceptance is tracked even when that fails.
 */
suspend fun OfferViewModelImpl.acceptNativePayDialog() = NativePayDialogAcceptedContinuation(this).invoke()

/** The payment method chosen, under the name the native pay dialog's answer uses. */
var OfferViewModelImpl.selectedPaymentMethod: PaymentMethod?
    get() = paymentMethod
    set(value) {
        paymentMethod = value
    }

/** The dialogs the sheet asks once it has loaded: the business payment's, when it applies. */
fun OfferViewModelImpl.requestOnLoadDialogs() {
    viewModelScope.launch(p0_2.b) {
        if (businessPaymentRepository.needsAcknowledgement()) {
            paymentFlowStarted = true
            dialogEvent.postValue(
                Event(
                    BusinessPaymentSelectedDialogEvent(
                        BusinessPaymentConfirmedRef(this@requestOnLoadDialogs),
                        BusinessPaymentDismissedRef(this@requestOnLoadDialogs),
                        BusinessPaymentDismissedAltRef(this@requestOnLoadDialogs)
                    )
                )
            )
        }
    }
}
