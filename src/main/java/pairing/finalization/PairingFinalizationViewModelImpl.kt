/*
 * Drives a pairing finalization screen by loading the fare, the payment method and the trip
 * addresses on IO coroutines and posting the results to LiveData for the UI to observe. It then
 * sends a booking request and maps the outcome to callbacks, navigation events or error dialogs.
 * The mutable fields shared between these coroutines are paymentMethod, summaryTargetState, the
 * two addresses and bookingJob. resetUIState clears them after a booking succeeds or a dismissal
 * is confirmed, so the next loadOffer or refresh fetches them again. onPaymentMethodClicked does
 * nothing until fetchPaymentMethod has built the summary cell whose click handler it calls.
 */
package pairing.finalization

import ah.FareType
import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import aq.BaseViewModel
import aq.DeviceUtils
import aq.dispatch
import bf.PairingBookingSentEvent
import bf.PairingCancelShownEvent
import bf.PairingConfirmDismissShownEvent
import bf.PairingFinalizationErrorEvent
import bf.WantToLoadPriceModelEvent
import bo.FareFormatter
import br.CellIcon
import br.CellModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.R
import dialog.buildErrorDialog
import domain.paymentmethod.PaymentMethodSetter
import result.EmptyOutcome
import result.Result
import ej.EventDispatcher
import gk.PairingDataSource
import app.payment.DomainPaymentMethod
import app.payment.getAccessibilityLabel
import app.payment.getDescription
import app.payment.getLabel
import app.payment.getSubtitle
import ht.NoticeState
import jk.PaymentRepository
import app.driver.DriverVehicleInfoUiStateAlias
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lk.FareRepository
import domain.DomainNavigationParams
import oj.BookingRequestUseCase
import app.di.DialogEvent2
import app.di.HideLoaderEvent
import app.di.PairingConfirmDismissEvent
import app.di.PairingServiceErrorEvent
import app.di.ShowLoaderEvent
import rj.Analytics
import to.PriceModel
import to.PriceState
import ui.PairingResult
import ye.Event
import zj.AddressRepository

class PairingFinalizationViewModelImpl(
    application: Application,
    private val pairingDataSource: PairingDataSource,
    private val addressRepository: AddressRepository,
    private val navigator: EventDispatcher,
    private val priceRepository: FareRepository,
    private val fareFormatter: FareFormatter,
    private val onPaymentMethodClick: () -> Unit,
    private val paymentRepository: PaymentRepository,
    private val cardRepository: PaymentMethodSetter,
    private val onSuccess: () -> Unit,
    private val bookingRequestUseCase: BookingRequestUseCase,
    private val analytics: Analytics,
    private val onBookingCreated: (String, String) -> Unit,
    private val onBookingCompleted: suspend () -> Unit,
    val openNewPaymentMethod: (DomainNavigationParams.Card) -> Unit,
    val onDismiss: suspend () -> Unit,
    val openSnackbar: suspend () -> Unit
) : BaseViewModel(application), PairingFinalizationViewModel {

    /**
     * Non-null while a booking request is in flight. requestBooking clears it before handling the
     * result, so the retry dialog's sendBookingRequest can start a new job.
     */
    private var bookingJob: Job? = null
    /**
     * Null when nothing was fetched, the fetch failed, the repository refused the method, or state
     * was reset. refresh fetches again only while it is null.
     */
    private var paymentMethod: DomainPaymentMethod? = null
    /**
     * Last summary built by fetchPaymentMethod. onPaymentMethodClicked reads its cell's onClick,
     * so the click is a no-op while this is null.
     */
    private var summaryTargetState: NoticeState? = null
    /**
     * loadOffer fetches addresses only while both this and destinationAddress are null.
     */
    private var pickupAddress: DomainAddress? = null
    private var destinationAddress: DomainAddress? = null

    private val title = MutableLiveData<String>()
    private val buttonText = MutableLiveData<String>()
    private val infoDialogEvent = MutableLiveData<PairingInfoDialog>()
    private val alertEvent = MutableLiveData<DriverVehicleInfoUiStateAlias>()
    /**
     * Posts go to the events LiveData that the getter returns, so the dismiss dialog travels on
     * that stream rather than on a field of this class.
     */
    private val pairingFinalizeEvent: MutableLiveData<Event<DialogEvent2>> get() = events
    private val address = MutableLiveData<String?>()
    private val fixedState = MutableLiveData<PriceState?>()
    private val summary = MutableLiveData<NoticeState?>()

    /**
     * Follows summary, so the icon becomes null whenever resetUIState posts a null summary.
     */
    private val _mapOverlayIcon: LiveData<Drawable?> = summary.map { state ->
        state?.drawable
    }
    private val _priceState = MutableLiveData<PriceModel>()
    private val pairingSuccessEvent = MutableLiveData<Event<PairingSuccessEvent>>()
    /**
     * One instance is mutated and reposted on every fetch, so observers always receive the same
     * reference. On error only isVisible changes, and the earlier label and price stay in the
     * object.
     */
    private var priceState = PriceModel()

    /**
     * On success it fills the fare-type label, price and details and marks the model visible. On
     * error it only hides it.
     */
    private suspend fun fetchFare() {
        when (val result = priceRepository.fetchFare()) {
            is Result.ResultSuccess -> {
                val fare = result.data
                priceState.fareTypeLabel = when (fare.fareType) {
                    FareType.FIXED -> DeviceUtils.getString(this, R.string.pair_pay_offer_fixed_fare)
                    FareType.ESTIMATED -> DeviceUtils.getString(this, R.string.pair_pay_offer_estimated_fare)
                    FareType.RANGE -> DeviceUtils.getString(this, R.string.pair_pay_offer_range_fare)
                }
                // The formatter is called twice, once for price and once for details, on the same
                // fare.
                priceState.price = fareFormatter.format(fare).price
                priceState.isVisible = true
                priceState.priceDetails = fareFormatter.format(fare).details
                _priceState.postValue(priceState)
            }

            is Result.ResultError -> {
                priceState.isVisible = false
                _priceState.postValue(priceState)
            }
        }
    }

    private suspend fun fetchPaymentMethod() {
        // The fetched method is kept only if it could be applied.
        paymentMethod = when (val result = paymentRepository.fetchPaymentMethod()) {
            is Result.ResultSuccess -> {
                if (cardRepository.setPaymentMethod(result.data) is EmptyOutcome.Success) {
                    result.data
                } else {
                    null
                }
            }

            is Result.ResultError -> null
        }
        // With no method the cell title becomes the "select payment method" prompt. With a method
        // whose label is null the title is an empty string.
        val label = if (paymentMethod == null) {
            DeviceUtils.getString(this, R.string.booking_screen_button_selectPaymentMethod)
        } else {
            paymentMethod?.getLabel(getApplication<Application>()) ?: ""
        }
        val description = paymentMethod?.getDescription(getApplication<Application>())
        val icon = CellIcon(DeviceUtils.getPaymentIconRes(paymentMethod))
        val subtitle = paymentMethod?.getSubtitle(getApplication<Application>())
        // Wraps the constructor callback; both onPaymentMethodClicked and the PaymentMethodMissing
        // result reach the payment picker through this lambda.
        val onClick = { onPaymentMethodClick() }
        val accessibilityLabel = paymentMethod?.getAccessibilityLabel(getApplication<Application>())
        val cell = CellModel(
            title = label,
            description = description,
            subtitle = subtitle,
            icon = icon,
            onClick = onClick,
            contentDescription = accessibilityLabel
        )
        val drawable = DeviceUtils.getDrawable(this, DeviceUtils.getPaymentIconRes(paymentMethod))
        val state = NoticeState(cell, drawable = drawable)
        summaryTargetState = state
        // The summary is posted even when paymentMethod is null, so the UI then shows the prompt
        // cell with a null description and subtitle.
        summary.postValue(state)
    }

    private suspend fun requestBooking() {
        // The loader is hidden as soon as the request returns, before any branch runs, so dialogs
        // and navigation appear without it.
        loaderEvent.postValue(Event(ShowLoaderEvent))
        val result = bookingRequestUseCase.request()
        loaderEvent.postValue(Event(HideLoaderEvent))
        // Cleared before the result is handled, so a retry started from a dialog is not blocked by
        // this finished job.
        bookingJob = null
        when (result) {
            is PairingResult.BookingCreated -> {
                pairingSuccessEvent.postValue(Event(PairingSuccessEvent))
                val reference = result.reference
                val bookingId = result.bookingId
                // Both success branches clear the held state before invoking the outer callbacks,
                // so a later refresh reloads the payment method.
                resetUIState()
                onBookingCreated(reference, bookingId)
            }

            is PairingResult.BookingCompleted -> {
                pairingSuccessEvent.postValue(Event(PairingSuccessEvent))
                resetUIState()
                dispatch(navigator, PairingBookingSentEvent)
                onBookingCompleted()
            }

            is PairingResult.PaymentMethodMissing -> onPaymentMethodClicked()

            is PairingResult.CardActionRequired -> {
                val method = paymentMethod
                // Only a DomainCard opens the card flow, with its id. Any other method type, or
                // none, leaves this result without a visible response.
                if (method != null && method is DomainCard) {
                    openNewPaymentMethod(DomainNavigationParams.Card(method.id))
                }
            }

            is PairingResult.ServiceError -> {
                // The message may be null. The dialog gets the app name as its title, while
                // validation errors below pass no title.
                val message = result.error?.message
                val appName = DeviceUtils.getString(this, R.string.app_name)
                messageEvent.postValue(Event(buildErrorDialog(message, getApplication<Application>(), appName, null)))
            }

            is PairingResult.Cancelled -> Unit

            is PairingResult.ValidationError -> {
                val message = result.error?.message
                messageEvent.postValue(Event(buildErrorDialog(message, getApplication<Application>(), null, null)))
            }

            else -> {
                messageEvent.postValue(Event(PairingServiceErrorEvent { sendBookingRequest() }))
                dispatch(navigator, PairingFinalizationErrorEvent)
            }
        }
    }

    override fun buttonText() = buttonText

    override fun alertEvent() = alertEvent

    override fun priceModel() = _priceState

    override fun wantsToUpdateTime() {
        // The cancel handler fills both the second and fourth slots of the dialog event, so those
        // two actions behave the same.
        pairingFinalizeEvent.postValue(
            Event(
                PairingConfirmDismissEvent(
                    ::onConfirmDismissDialog,
                    ::onCancelDismissDialog,
                    ::onConfirmDismissDialogShown,
                    ::onCancelDismissDialog
                )
            )
        )
    }

    /**
     * State is reset on the calling thread first, then the suspending onDismiss runs on an IO
     * coroutine.
     */
    private fun onConfirmDismissDialog() {
        resetUIState()
        viewModelScope.launch(Dispatchers.IO) {
            onDismiss()
        }
    }

    private fun onCancelDismissDialog() {
        dispatch(navigator, PairingCancelShownEvent)
    }

    private fun onConfirmDismissDialogShown() {
        dispatch(navigator, PairingConfirmDismissShownEvent)
    }

    /**
     * Title, button text and the price model are left as they are; only address, fixed state,
     * summary and the held fields are cleared.
     */
    fun resetUIState() {
        address.postValue(null)
        fixedState.postValue(null)
        summaryTargetState = null
        paymentMethod = null
        pickupAddress = null
        destinationAddress = null
        summary.postValue(null)
    }

    /**
     * A failed fetch leaves the held addresses untouched. The address text shows only the
     * destination's description, or null.
     */
    fun fetchAddress() {
        val job = viewModelScope.launch(Dispatchers.IO) {
            when (val result = addressRepository.fetchAddresses()) {
                is Result.ResultSuccess -> {
                    val addresses = result.data
                    pickupAddress = addresses.pickup
                    destinationAddress = addresses.destination
                    address.postValue(addresses.destination?.description)
                }

                is Result.ResultError -> Unit
            }
        }
        // The completion handler runs on success, error or cancellation alike, and launches a new
        // coroutine because onSnackbar-style suspend calls cannot run inside the handler.
        job.invokeOnCompletion {
            viewModelScope.launch(Dispatchers.IO) {
                openSnackbar()
            }
        }
    }

    fun loadOffer() {
        title.postValue(DeviceUtils.getString(this, R.string.pair_pay_offer_screen_title))
        buttonText.postValue(DeviceUtils.getString(this, R.string.pair_pay_offer_pay_button))
        viewModelScope.launch(Dispatchers.IO) {
            fetchFare()
        }
        // The fare is fetched asynchronously, so this check reads the addresses before that
        // coroutine finishes and independently of it.
        if (pickupAddress == null && destinationAddress == null) {
            fetchAddress()
        }
    }

    fun onPaymentMethodClicked() {
        summaryTargetState?.cell?.onClick?.invoke()
    }

    fun sendBookingRequest() {
        // Only one booking request runs at a time.
        if (bookingJob == null) {
            bookingJob = viewModelScope.launch(Dispatchers.IO) {
                requestBooking()
            }
        }
    }

    override fun summary() = summary

    override fun infoEvent() = infoDialogEvent

    override fun fixedState() = fixedState

    override fun mapOverlayIcon() = _mapOverlayIcon

    override fun addressText() = address

    /**
     * The price-load event is dispatched on every call, while the payment method is fetched again
     * only after it was cleared or never loaded.
     */
    override fun refresh() {
        dispatch(navigator, WantToLoadPriceModelEvent)
        if (paymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) {
                fetchPaymentMethod()
            }
        }
    }

    override fun title() = title
}
