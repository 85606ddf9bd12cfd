/*
 * Holds the state for the vehicle-choice dialog. loadVehicles fetches the current offer and the
 * fleet's vehicles, stores them, preselects that offer and publishes the list. selectVehicle then
 * loads quote, promo and booking-date data on Dispatchers.Default and posts one detail item to
 * currentOfferState. Each published list item's press handler switches the selection and
 * republishes. The confirm button reports the chosen offer through analytics and then passes it to
 * onVehicleSelected, while subclasses supply the clearing and reloading steps.
 */
package presentation.vehicle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.getQuantityString
import base.getQuote
import base.getString
import bookingdate.GetBookingDateUseCase
import bookingitems.formatFare
import bookingitems.toPromoLabeling
import button.ButtonState
import com.lehweride2.passengerapp.R
import currentoffer.CurrentOfferRepository
import app.di.GenericDialogErrorEvent
import driver.FetchDriverUseCase
import events.Event
import fare.FareFormatter
import fleet.VehiclesRepository
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import items.VehicleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.DomainOffer
import offerrepository.OfferRepository
import offers.OffersRepository
import result.Result

/**
 * [VehicleListViewModel] presents the screen model for the state of the vehicle list on the
 * screen.
 */

abstract class VehicleListViewModel(
    application:       Application,

    private val vehiclesRepository:        VehiclesRepository,
    private val currentOfferRepository:    CurrentOfferRepository,
    private val offerRepository:           OffersRepository,
    private val fetchDriverUseCase:        FetchDriverUseCase,
    private val fetchPaymentUseCase:       GetBookingDateUseCase,
    private val analytics:                 OfferRepository,

    private val fareFormatter:    FareFormatter,
    private val percentFormatter: IntegerFormatter,
    private val priceFormatter:   DoubleFormatter,

    // Navigation Actions
    val onVehicleSelected: (vehicle: DomainOffer) -> Unit,
    val onDismiss:         () -> Unit

) : BaseViewModel(application) {

    /**
     * Every shown read or write of this list happens while synchronized on the list itself,
     * because the load coroutine and item presses both use it.
     */
    private val vehicles     = mutableListOf<DomainOffer>()
    @Volatile private var selectedVehicle = null as DomainOffer?

    override fun onBack() {
        onDismiss()
    }

    // Current Offer Data
    val currentOfferState = MutableLiveData<VehicleItem>()
    // Vehicle Option List Data
    val vehicleListState  = MutableLiveData<List<VehicleItem>>()
    // Button Action Data
    val confirmButtonState = MutableLiveData(
        ButtonState(
            label = getString(R.string.offers_screen_button_confirm),
            onButtonClick = {
                selectedVehicle?.let { vehicle ->
                    viewModelScope
                        .launch(Dispatchers.Default) {
                            // The vehicle is captured at click time, so a later change to
                            // selectedVehicle does not change which offer is reported and passed
                            // on.
                            analytics.confirmOffer(vehicle)
                        }
                        .invokeOnCompletion {
                            // invokeOnCompletion runs whether confirmOffer finishes, throws or is
                            // cancelled, so onVehicleSelected is called in every case.
                            onVehicleSelected(vehicle)
                        }
                }
            }
        )
    )

    /**
     * Get the list of vehicles available in this fleet and populate the UI.
     */
    fun loadVehicles(fleetId: String) {

        // The view state is set to 2 here and only set back to 0 by a selectVehicle load that
        // posts its detail.
        setViewState(2)

        viewModelScope.launch(Dispatchers.Default) {

            val offer: DomainOffer?
            when (val result = fetchCurrentOffer()) {
                // Without a current offer an error dialog event is posted and the dialog is dismissed.
                null -> {
                    errorEvent.postValue(Event(GenericDialogErrorEvent()))
                    onDismiss()
                    // Returning here skips the vehicle fetch altogether.
                    return@launch
                }
                else -> offer = result
            }

            // Get the list of vehicles
            when (val result = vehiclesRepository.getVehicles(fleetId)) {
                is Result.ResultSuccess -> synchronized(vehicles) {
                    // Store the list
                    vehicles.clear()
                    // The whole list is replaced, so a reload keeps no vehicles from an earlier
                    // result.
                    vehicles.addAll(result.data.items)
                    // Must follow the addAll: the selection job looks the offer up by id in this
                    // list and waits for this lock to be released before it can do so.
                    selectVehicle(offer)
                    // Publish vehicles list
                    publishVehicles()
                }
                is Result.ResultError -> {
                    // A failed vehicle fetch ends the same way as a missing current offer: an
                    // error event is posted and the dialog is dismissed.
                    errorEvent.postValue(Event(GenericDialogErrorEvent()))
                    onDismiss()
                }
            }
        }
    }

    /**
     * Returns the current/latest offer
     */
    private suspend fun fetchCurrentOffer() : DomainOffer? =
        when (val result = currentOfferRepository.getCurrentOffer()) {
            is Result.ResultSuccess -> result.data
            else -> null
        }

    /**
     * Publishes the vehicle list items.
     */
    private fun publishVehicles() {
        // A press does nothing when it hits the vehicle already selected or when selectionEnabled
        // is not true. An id missing from the list finds null, so the selection is set to null.
        val doItemSelected: (String) -> Unit = { id ->
            synchronized(vehicles) {
                val vehicle = vehicles.find { it.id == id }
                if ((selectedVehicle != vehicle) && selectionEnabled.value == true) {
                    clearSelection()
                    selectVehicle(vehicle)
                    // Republishing rebuilds every item, so the selected flag moves to the new
                    // vehicle.
                    publishVehicles()
                }
            }
        }
        // Both callers hold the list's lock, so the list cannot change while it is being mapped.
        vehicleListState.postValue(
            vehicles.map {
                // An item whose passengerCount is above 6 gets the van icon: 7 gives the van and 6
                // gives the car.
                VehicleItem(
                    id              = it.id,
                    name            = it.name,
                    activeTime      = it.activeTime,
                    icon = if (it.passengerCount > 6) R.drawable.ic_offer_van else R.drawable.ic_offer_car,

                    selected           = selectedVehicle?.id == it.id,
                    onPress            = doItemSelected
                )
            }
        )
    }

    /**
     * @param offer set the offer as the selected one.
     */
    fun selectVehicle(offer: DomainOffer?) {

        // This is set before the load starts, so the confirm button acts on the new choice even if
        // the load is cancelled or finds no match.
        selectedVehicle = offer

        setViewState(2)

        // Cancels the previous selection's load, which stops at its next suspension point.
        updateJob?.cancel()
        updateJob = viewModelScope.launch(Dispatchers.Default) {

            // With a null offer, or an id not in the list, the job ends without posting anything
            // or resetting the view state.
            val vehicle = synchronized(vehicles) { vehicles.find { it.id == offer?.id } } ?: return@launch

            // A failed quote leaves this null, and null is still passed to the fare formatter and
            // to getQuote.
            val quote
                    = (offerRepository.getQuote(vehicle)
                as? Result.ResultSuccess)
                ?.data

            // A failed promo fetch likewise leaves null for toPromoLabeling.
            val promo = (fetchDriverUseCase.fetch() as? Result.ResultSuccess)?.data

            val paymentModel = fetchPaymentUseCase.fetch()

            // isTrue is true only when the booking-date fetch succeeded. The ETA label is built
            // only when that fetch failed and the vehicle has an eta; otherwise etaText stays as
            // initialised.
            val isTrue = paymentModel is Result.ResultSuccess
            val eta = vehicle.eta?.toString()
            var etaText = ""

            if (!isTrue && eta != null) {
                etaText = getString(R.string.offers_screen_label_eta, eta)
            }
            // passengerCount both picks the plural form and fills its argument: 4 gives the form
            // for 4, with the text "4".
            val passengersText
                    = getQuantityString(
                R.plurals.offers_screen_label_passengers,
                vehicle.passengerCount,
                vehicle.passengerCount.toString()
            )
            // The primary text becomes the item's fare and the secondary text its surcharge.
            val fareText
                    = fareFormatter
                .formatFare(quote)

                val primaryFare = fareText.primaryText
                val secondaryFare = fareText.secondaryText

                // Always built with fixedPrice set to true; whether it is shown is decided
                // separately by promoLabelVisible.
                val promoLabel
                        = toPromoLabeling(
                        ctx = this@VehicleListViewModel,
                        priceFormatter = priceFormatter,
                        percentFormatter = percentFormatter,
                        promoData = promo,
                        fixedPrice = true
                    )

            // Text derived from the quote is used as the ETA content description.
            val surcharge = getQuote(getApplication(), quote)
            // The promo label is shown only for vehicleType 2.
            val promoLabelVisible =
                vehicle.vehicleType == 2

                currentOfferState.postValue(
                    VehicleItem(
                        id              = vehicle.id,
                        name            = vehicle.name,

                        details            = passengersText,
                        fare               = primaryFare,
                        surcharge          = secondaryFare,
                        eta                = etaText,
                        etaContentDesc     = surcharge,
                        promoData          = promoLabel,
                        promoLabelVisible  = promoLabelVisible
                    )
                )

            setViewState(0)
        }
    }

    /**
     * Holds the latest selectVehicle load so that the next call can cancel it.
     */
    private var updateJob: Job? = null

    /**
     * Called before each selection change made by an item press.
     */
    abstract fun clearSelection()

    // What the list reports as it goes: the current offer cleared, the data reloaded, the page seen.
    open fun onClearCurrentOffer() {}

    open fun onReloadData() {}

    open fun onTrackPageEvent() {}

    abstract fun clearCurrentOffer()

    /**
     * The dialog fragment calls this on every onResume, and refresh calls it too.
     */
    abstract fun reloadData()

    override fun refresh() {
        reloadData()
    }
}
