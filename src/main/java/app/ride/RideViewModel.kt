package app.ride

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bookingmodel.DriverInfo
import app.format.DoubleFormatter
import app.repository.RideRepository
import app.resources.ResourceProvider
import base.BaseViewModel
import booking.BookingDraft
import booking.BookingStatus
import com.lehweride2.passengerapp.R
import components.ButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import result.Result
import tracking.EventDispatcher

/**
 * Base of the ride tracking screens' view models (driver search, driver details, the pending step):
 * while the screen is shown ([refresh] until [stopUpdates]) it reads the current ride every
 * [awaitDelay], keeps it in [booking] and [bookingData] and calls [onDataLoaded]. The first ride read
 * fixes the step the screen shows ([state]); when the ride moves to another step (a driver found, the
 * ride ended, cancelled) it hands on to [onStepChanged], which finds the screen of the new step.
 * Cancelling goes to the cancellation reasons ([requestCancellation]); [onEnded] leaves the ride.
 */
abstract class RideViewModel(
    application: Application,
    protected val cellResources: ResourceProvider,
    protected val resources: ResourceProvider,
    protected val rideRepository: RideRepository,
    private val tracker: EventDispatcher,
    protected val formatter: DoubleFormatter,
    private val onCancellationRequested: suspend () -> Unit,
    private val onEnded: suspend () -> Unit,
    private val onStepChanged: suspend () -> Unit,
) : BaseViewModel(application) {

    /** The ride as last read (its driver once loaded); null before the first read. */
    @Volatile
    var booking: BookingDraft? = null
        private set

    val bookingData = MutableLiveData<BookingDraft>()

    /** The step the screen shows, fixed by the first ride read after [initialState]. */
    val initialState: Int = STEP_UNKNOWN

    @Volatile
    var state: Int = initialState

    /** The screen's cancel button. */
    val action: LiveData<ButtonState> =
        MutableLiveData(ButtonState(resources.getString(R.string.elnoVia_screen_button_cancel), true, ::requestCancellation))

    private var updates: Job? = null
    private var driver: DriverInfo? = null

    /** Starts what the screen shows besides the ride; nothing by default. */
    open fun start() {
    }

    /** Reads the ride now and then every [awaitDelay], until [stopUpdates]. */
    override fun refresh() {
        if (updates?.isActive == true) return
        updates = viewModelScope.launch(Dispatchers.IO) {
            while (isActive) {
                load()
                awaitDelay()
            }
        }
    }

    fun stopUpdates() {
        updates?.cancel()
        updates = null
    }

    /** How long to wait between two reads of the ride. */
    open suspend fun awaitDelay() {
        delay(UPDATE_MILLIS)
    }

    private suspend fun load() {
        when (val result = rideRepository.getRide()) {
            is Result.Success -> {
                val ride = result.data.apply { driver = this@RideViewModel.driver?.takeIf { it.id == driverRef?.id } }
                booking = ride
                bookingData.postValue(ride)
                setViewState(CONTENT)
                onDataLoaded()
                val step = stepOf(ride.status)
                if (state == initialState) {
                    state = step
                } else if (step != state) {
                    state = step
                    onStepChanged()
                }
            }
            is Result.Error -> setViewState(ERROR)
        }
    }

    /** Called after each ride read; nothing by default. */
    open fun onDataLoaded() {
    }

    /** Loads the driver of [draft] (once per driver) into [booking] and [bookingData]. */
    suspend fun loadDriverInfo(draft: BookingDraft?) {
        val ref = draft?.driverRef ?: return
        val info = driver?.takeIf { it.id == ref.id }
            ?: (rideRepository.getDriver(ref) as? Result.Success)?.data?.also { driver = it }
            ?: return
        if (draft.driver == info) return
        val loaded = draft.copy(driver = info)
        booking = loaded
        bookingData.postValue(loaded)
    }

    /** The passenger asks to cancel: the cancellation reasons open. */
    fun requestCancellation() {
        onCancelRide()
        trackCancelClicked()
        viewModelScope.launch { onCancellationRequested() }
    }

    /** Leaves the ride for the home map. */
    fun end() {
        viewModelScope.launch { onEnded() }
    }

    protected fun send(event: analytics.AnalyticsEvent) = tracker.send(event)

    /** Called once the screen's view is ready; nothing by default. */
    open fun onViewReady() {
    }

    // What the screens report, for their analytics; nothing by default.
    open fun onCancelRide() {
    }

    open fun onCallDriver() {
    }

    open fun onShare() {
    }

    open fun onFetchFare() {
    }

    override fun onBack() {
    }

    open fun trackCallClicked() {
    }

    open fun trackChatClicked() {
    }

    open fun trackMessageClicked() {
    }

    open fun trackCancelClicked() {
    }

    companion object {
        const val STEP_UNKNOWN = -1
        const val STEP_SEARCHING = 0
        const val STEP_DRIVER = 1
        const val STEP_ENDED = 2
        const val STEP_CANCELLED = 3
        private const val UPDATE_MILLIS = 5000L

        /** The ride tracking step of a ride in [status]. */
        fun stepOf(status: BookingStatus?): Int = when (status) {
            BookingStatus.DRIVER_ASSIGNED, BookingStatus.DRIVER_ARRIVED, BookingStatus.IN_PROGRESS -> STEP_DRIVER
            BookingStatus.COMPLETED, BookingStatus.DELIVERED -> STEP_ENDED
            BookingStatus.CANCELLED -> STEP_CANCELLED
            else -> STEP_SEARCHING
        }
    }
}
