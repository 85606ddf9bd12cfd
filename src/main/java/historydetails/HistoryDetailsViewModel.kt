/*
 * Loads one booking and spreads it over separate LiveData fields that a details screen observes.
 * load posts the toolbar, marks the view as loading, fetches the booking from BookingRepository
 * and then posts route, driver, vehicle, fare and footer state before switching to CONTENT. A
 * failed fetch switches to ERROR instead. refresh does not reload by itself; it dispatches a
 * Refresh event through the EventDispatcher. Dismissal goes through the constructor's onDismiss
 * callback.
 */
package historydetails

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.addresses.AddressDetails
import app.booking.BookingDraft
import app.cell.CellIcon
import app.events.EventType
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.format.TimeFormatter
import app.format.WordTransform
import app.monetary.DomainMonetaryAmountType
import app.payment.DomainPaymentMethod
import app.payment.PaymentMethodRepository
import app.common.state.ToolbarState
import app.presentation.base.BaseViewModel
import app.presentation.base.paymentMethodIconRes
import app.repository.BookingRepository
import app.events.EventDispatcher
import booking.BookingStatus
import history.upcoming.HistoryListViewModel
import result.Result
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.lehweride2.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryDetailsViewModel(
	application: Application,
	private val bookingRepository: BookingRepository,
	private val priceFormatter: DoubleFormatter,
	private val fetchUseCase: EventDispatcher,
	private val paymentRepository: WordTransform,
	private val percentageFormatter: IntegerFormatter,
	private val bookingPriceCallback: TimeFormatter,
	private val bookingStatusCallback: TimeFormatter,
	private val paymentMethodRepository: PaymentMethodRepository,
	private val onPricingClick: (DomainBookingPricing) -> Unit,
	private val onDismiss: () -> Unit
) : BaseViewModel(application) {

	/**
	 * All fields are set with postValue, so they can be written from any thread, and observers
	 * receive the latest value.
	 */
	val toolbarState = MutableLiveData<ToolbarState>()

	val bookingState = MutableLiveData<AddressDetails>()

	val pricingState = MutableLiveData<PricingState>()

	val passengersState = MutableLiveData<List<HistoryItem>>()

	val driverState = MutableLiveData<HistoryItem>()

	val vehiclesState = MutableLiveData<List<HistoryItem>>()

	val footerState = MutableLiveData<FooterState>()

	val detailsState = MutableLiveData<HistoryDetailsState>()

	override fun refresh() {
		// The event is dispatched on the IO dispatcher; whatever listens to fetchUseCase decides
		// what a refresh does.
		viewModelScope.launch(Dispatchers.IO) {
			fetchUseCase.dispatch(EventType.Refresh)
		}
	}

	override fun requestDismiss() = onDismiss()

	/**
	 * Only PERCENTAGE produces text. For example, amountAsType 15.7 is truncated by toInt to 15,
	 * formatted by percentageFormatter and inserted into the percentage resource string. ABSOLUTE
	 * and UNKNOWN give an empty string.
	 */
	fun formatMonetaryAmount(monetaryAmount: DomainMonetaryAmount): String {
		return when (monetaryAmount.type) {
			DomainMonetaryAmountType.ABSOLUTE -> ""
			DomainMonetaryAmountType.PERCENTAGE -> getApplication<Application>().getString(
				R.string.booking_history_title_percentage_format,
				percentageFormatter.format(monetaryAmount.amountAsType?.toInt())
			)
			DomainMonetaryAmountType.UNKNOWN -> ""
		}
	}

	/**
	 * Suspends because the payment text comes from the repository's suspend call. The amount falls
	 * back to the not-available string when pricing or totalPrice is null.
	 */
	private suspend fun buildDetailsState(booking: BookingDraft): HistoryDetailsState {
		val paymentIcon = paymentMethodIconRes(booking.paymentMethod)
		val paymentText = getPaymentMethodDisplay(booking.paymentMethod)
		return HistoryDetailsState(
			amount = booking.pricing?.totalPrice?.let { priceFormatter.format(it) }
				?: getApplication<Application>().getString(R.string.historyDetails_screen_text_notAvailable),
			paymentIcon = paymentIcon,
			paymentText = paymentText,
			bankStatementDescriptor = booking.paymentMetadata?.bankStatementDescriptor
		)
	}

	/**
	 * A null payment method yields null without calling the repository.
	 */
	suspend fun getPaymentMethodDisplay(paymentMethod: DomainPaymentMethod?): String? =
		paymentMethod?.let { paymentMethodRepository.getDisplayText(it, false) }

	/**
	 * A null bookingId gives a null title. The back arrow calls requestDismiss, which runs
	 * onDismiss.
	 */
	fun updateToolbar(bookingId: String?) {
		toolbarState.postValue(
			ToolbarState(
				title = bookingId?.let { id ->
					getApplication<Application>().getString(R.string.booking_id_title, id)
				},
				navIcon = CellIcon(drawableRes = R.drawable.ic_arrow_left, onClick = ::requestDismiss)
			)
		)
	}

	/**
	 * Loads booking [bookingId] and shows it: its route, day and time and status, the driver and
	 * vehicle that took it, its fare and payment, and for a pre-booking still ahead its actions.
	 */
	fun load(bookingId: String) {
		// The toolbar is posted before the fetch, so the booking id title shows while loading.
		updateToolbar(bookingId)
		setViewState(LOADING)
		// viewModelScope cancels the fetch when the view model is cleared.
		viewModelScope.launch {
			when (val result = bookingRepository.getBooking(bookingId)) {
				is Result.Success -> {
					val booking = result.data
					// The subtitle is pickupTime formatted by bookingPriceCallback, split on
					// spaces, with each word passed through paymentRepository.transform and
					// rejoined. Null vias count as empty, and vias without a description are
					// dropped.
					bookingState.postValue(
						AddressDetails(
							title = booking.pickupTime?.let(bookingStatusCallback::format),
							subtitle = booking.pickupTime?.let(bookingPriceCallback::format)
								?.split(" ")?.joinToString(" ", transform = paymentRepository::transform),
							status = HistoryListViewModel.rideStatusOf(booking.status),
							pickup = booking.pickup?.description,
							destination = booking.destination?.description,
							vias = booking.vias.orEmpty().mapNotNull { it.description },
						)
					)
					val application = getApplication<Application>()
					val notAvailable = application.getString(R.string.historyDetails_screen_text_notAvailable)
					// A driver row is always posted; a missing trip or driver name shows the
					// not-available text.
					driverState.postValue(
						HistoryItem(application.getString(R.string.historyDetails_screen_label_driver), booking.trip?.driverName ?: notAvailable)
					)
					// Without a trip or vehicle the list is empty, so no vehicle row is shown
					// rather than a not-available row.
					vehiclesState.postValue(listOfNotNull(booking.trip?.vehicle?.let {
						HistoryItem(application.getString(R.string.historyDetails_screen_label_vehicle), it)
					}))
					detailsState.postValue(buildDetailsState(booking))
					// Pre-booking actions appear only for UPCOMING_BOOKING status.
					footerState.postValue(FooterState(showPrebookingActions = booking.status == BookingStatus.UPCOMING_BOOKING))
					// CONTENT is set only after every state above has been posted. On error, only
					// the view state changes and earlier posted values stay.
					setViewState(CONTENT)
				}
				is Result.Error -> setViewState(ERROR)
			}
		}
	}
}
