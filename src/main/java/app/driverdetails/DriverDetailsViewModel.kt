/*
 * Drives the driver details screen by deriving the driver name, tip state, detail rows and a tip
 * cell from the inherited bookingData. On each load, onDataLoaded refreshes bookingSource when the
 * driver changes and tracks a viewed event when the ride status changes. It then loads driver info
 * in a coroutine. Click tracking goes through dispatcher, and buildTipAction offers a tip cell
 * except for cash payments or when there is no booking.
 */
package app.driverdetails

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.EventDispatcher
import app.bookingdetails.BookingDetailsSource
import app.bookingmodel.DriverInfo
import app.bookingmodel.RideStatus
import app.cells.CellModel
import app.cellupdates.CellModelUpdater
import app.common.getString
import app.common.track
import app.common.trackAsync
import app.details.DetailRow
import app.driver.DriverRef
import app.driveraction.DriverEvent
import app.driverevents.CallClicked
import app.driverevents.CancelClicked
import app.driverevents.ChatClicked
import app.driverevents.DriverArrivedViewed
import app.driverevents.DriverAssignedViewed
import app.driverevents.MessageClicked
import app.format.DoubleFormatter
import app.livedata.Event
import app.pairing.ui.LiveDataObserver
import app.payment.DomainCash
import app.paymentmethods.PaymentMethod2
import app.repository.RideRepository
import app.resources.ResourceProvider
import app.ride.RideViewModel
import app.rows.DetailRowsMapper
import app.tipstate.TipState
import com.lehweride2.passengerapp.R
import kotlinx.coroutines.launch
import ry.p0_2

/**
 * View model for the driver details screen.
 */
class DriverDetailsViewModel(
    application: Application,
    cellModelResources: ResourceProvider,
    resources: ResourceProvider,
    rideRepository: RideRepository,
    bookingSource: BookingDetailsSource,
    doubleFormatter: DoubleFormatter,
    resetRide: suspend () -> Unit,
    resetPickup: suspend () -> Unit,
    resetDropoff: suspend () -> Unit,
    val dispatcher: EventDispatcher,
    val onCall: () -> Unit,
    val onTip: () -> Unit
) : RideViewModel(
    application,
    cellModelResources,
    resources,
    rideRepository,
    dispatcher,
    doubleFormatter,
    resetRide,
    resetPickup,
    resetDropoff
) {

    val bookingSource = bookingSource

    val driverName: LiveData<String> = bookingData.map(DriverNameMapper(this))

    val tipState: LiveData<TipState> = bookingData.map(TipStateMapper(this))

    val cellModel = MediatorLiveData<CellModel>().apply {
        // Fed by both the booking data and the tips list, so a change in either can update the
        // cell.
        addSource(bookingData, CellModelUpdater(this, this@DriverDetailsViewModel, 1))
        addSource(bookingSource.tips, LiveDataObserver(this, this@DriverDetailsViewModel, 2))
    }

    val driverEvents: MutableLiveData<Event<DriverEvent>> = bookingSource.driverEvents

    val detailRows: LiveData<List<DetailRow>> = bookingData.map(DetailRowsMapper(this, 1))

    /**
     * Last seen status, compared in onDataLoaded so viewed events are tracked only when the status
     * changes.
     */
    var rideStatus: RideStatus? = null

    /**
     * Last seen driver reference; bookingSource is refreshed only when this differs.
     */
    var driverRef: DriverRef? = null

    override fun onDataLoaded() {
        // Comparing before assigning means repeated loads for the same driver do not refresh
        // again. A booking that turns null after a driver was set still counts as a change and
        // triggers a refresh.
        if (booking?.driverRef != driverRef) {
            driverRef = booking?.driverRef
            bookingSource.refresh()
        }

        // Runs before rideStatus is updated, so the check sees the previous status, while
        // trackViewedEventByStatus reads the booking's current status itself.
        if (rideStatus != booking?.status) {
            trackViewedEventByStatus()
        }
        // The booking is read once here, so the coroutine loads info for the value seen at this
        // call.
        val dataLoaderDraft = booking
        rideStatus = dataLoaderDraft?.status

        viewModelScope.launch (p0_2.b){
            loadDriverInfo(dataLoaderDraft)
        }
    }

    override fun trackCallClicked() = trackAsync(this, dispatcher, CallClicked)

    override fun trackChatClicked() = trackAsync(this, dispatcher, ChatClicked)

    override fun trackMessageClicked() = trackAsync(this, dispatcher, MessageClicked)

    override fun trackCancelClicked() = trackAsync(this, dispatcher, CancelClicked)

    /**
     * Prefers firstName, otherwise the first space-separated word of name, capitalised either way,
     * so a name "ana maria" gives "Ana". A null driver, or both fields null, gives null.
     */
    fun formatDriverName(driver: DriverInfo?): String? {
        return driver?.firstName?.replaceFirstChar { it.uppercaseChar() }
            ?: driver?.name?.split(" ")?.getOrNull(0)?.replaceFirstChar { it.uppercaseChar() }
    }

    /**
     * Only AssignedDriver and DriverArrived send an event; any other status or no booking sends
     * nothing.
     */
    fun trackViewedEventByStatus() {
        viewModelScope.launch(p0_2.b) {
            when (booking?.status) {
                RideStatus.AssignedDriver -> track(dispatcher, DriverAssignedViewed)
                RideStatus.DriverArrived -> track(dispatcher, DriverArrivedViewed)
                else -> {}
            }
        }
    }

    /** The tip cell, as the tips' observer (LiveDataObserver) rebuilds it. */
    fun buildViewState(): CellModel? = buildTipAction()

    fun buildTipAction(): CellModel? {
        val tip = bookingSource.tips.value?.firstOrNull { it.isSelected }
        val dataLoaderDraft = booking
        // There is no tip cell without a booking or for cash payments. Otherwise the title ends in
        // ": ", and the action label is the selected tip's amountLabel, or empty when no tip is
        // selected.
        if (dataLoaderDraft == null || dataLoaderDraft.paymentMethod is DomainCash) {
            return null
        }
        return CellModel(
            title = getString(R.string.driverdetail_button_tip) + ": ",
            actionTitle = tip?.amountLabel ?: "",
            action = onTip
        )
    }

    val paymentMethod = MutableLiveData<PaymentMethod2>()

    override fun onViewReady() {
        trackViewedEventByStatus()
    }

    override fun refresh() {
        // State is reset first, so the parent refresh starts from initialState.
        state = initialState
        super.refresh()
    }
}
