/*
 * Drives the search-for-a-driver screen. start posts the three rotating titles and a first status
 * list, loads the fare once in the background, and runs a ten-second timer that cycles waitingTime
 * and rebuilds the status items from booking. buildStatusItems formats the waiting time, and when
 * the booking is cancelled or has a driver it also cancels the timer and posts 0 to waitingTime.
 * Each user action forwards one analytics event through EventSender, and a failed fare load also
 * posts errorEvent. fareRepository must be set before start, because the launched fetch reads it.
 */
package elnovia

import analytics.EventDispatcher
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lehweride2.passengerapp.R
import events.BackEvent
import events.CallDriverEvent
import events.CancelRideEvent
import events.FetchFareEvent
import events.ShareEvent
import extensions.EventSender
import extensions.NoPayload
import extensions.getString
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lk.Fare
import lk.FareRepository
import app.format.DoubleFormatter as Navigator
import preferences.PreferencesProvider
import app.resources.ResourceProvider as RideRepository
import app.repository.RideRepository as SessionManager
import ui.Event
import ui.FareSummary
import app.ride.RideViewModel as BaseViewModel
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import kotlin.math.roundToInt

class SearchDriverViewModel(
    application: Application,
    rideRepository: RideRepository,
    activeRideRepository: RideRepository,
    sessionManager: SessionManager,
    navigator: Navigator,
    isCancelled: suspend () -> Unit,
    onRefresh: suspend () -> Unit,
    onFinish: suspend () -> Unit,
    private val analytics: EventDispatcher
) : BaseViewModel(
    application, rideRepository, activeRideRepository, sessionManager, analytics,
    navigator, isCancelled, onRefresh, onFinish
) {

    /**
     * Tick counter behind waitingTime. With ticks at 10, 20 and 30 seconds it posts 1, 2, then 0,
     * and then repeats.
     */
    private var pollCount = 0
    private var pollTimer: Timer? = null
    /**
     * Set at the end of the first start, so later calls skip the whole setup, including a second
     * fare load.
     */
    private var isPolling = false

    override fun start() {
        if (!isPolling) {
            if (pollTimer == null) {
                // The timer body runs on the timer's own thread, so every LiveData it touches is
                // updated with postValue. The first tick comes 10 seconds after start.
                pollTimer = fixedRateTimer(initialDelay = 10000L, period = 10000L) {
                    pollCount++

                    // Index cycles through 0, 1, 2
                    if (pollCount == 3) {
                        pollCount = 0
                    }

                    waitingTime.postValue(pollCount)
                    // Posted last, so that a cancelled ride or a found driver, which stop the timer
                    // and post 0, keep 0.
                    statusItems.postValue(buildStatusItems(booking?.waitingTime))
                }
            }
            titles.postValue(
                mutableListOf(
                    getString(R.string.elnoVia_screen_title_searchDriver),
                    getString(R.string.elnoVia_screen_title_searchDriver_alt_1),
                    getString(R.string.elnoVia_screen_title_searchDriver_alt_2)
                )
            )
            // Gives the screen a status list right away instead of waiting for the first tick.
            statusItems.postValue(buildStatusItems(booking?.waitingTime))
            // The fare of the ride waited for; one that can't be loaded is reported.
            viewModelScope.launch(Dispatchers.IO) {
                fetchFare(this@SearchDriverViewModel)
                if (fareQuote == null) onFetchFare()
            }
        }
        isPolling = true
    }

    var errorEvent = MutableLiveData<Event<NoPayload>>()
    var titles = MutableLiveData<List<String>>()
    var statusItems = MutableLiveData<List<FareSummary>>()
    var waitingTime = MutableLiveData<Int>()

    /** The fare of the ride waited for, as [fetchFare] last loaded it; null until then, or when it failed. */
    var fareQuote: Fare? = null

    /** Where [fetchFare] loads the fare from (the pair and pay offer's); handed in by the object graph. */
    lateinit var fareRepository: FareRepository

    /**
     * Suspends the caller for 1500 ms without blocking its thread.
     */
    override suspend fun awaitDelay() {
        delay(1500)
    }

    override fun onCancelRide() {
        EventSender.send(this, analytics, CancelRideEvent)
    }

    override fun onCallDriver() {
        EventSender.send(this, analytics, CallDriverEvent)
    }

    override fun onShare() {
        EventSender.send(this, analytics, ShareEvent)
    }

    /**
     * Runs from the IO coroutine in start, so the error goes out by postValue before the analytics
     * event is sent.
     */
    override fun onFetchFare() {
        errorEvent.postValue(Event(NoPayload))
        EventSender.send(this, analytics, FetchFareEvent)
    }

    override fun onBack() {
        EventSender.send(this, analytics, BackEvent)
    }

    /**
     * Stops the base updates and the timer and clears the reference. isPolling is not reset here,
     * so a later start still skips its setup.
     */
    fun stopPolling() {
        stopUpdates()
        pollTimer?.cancel()
        pollTimer = null
    }

    fun buildStatusItems(waitingTimeSeconds: Int?): List<FareSummary> {
        var formattedTime = ""
        // Example: 30 seconds or less gives the low-time text. 95 gives 95/60.0 = 1.58, which
        // rounds to "2" minutes. Null leaves formattedTime empty and uses the fallback subtitle.
        val subtitle = waitingTimeSeconds?.let { totalSeconds ->
            formattedTime = if (totalSeconds <= 30) {
                getString(R.string.elnoVia_screen_waiting_time_low_input)
            } else {
                getString(R.string.elnoVia_screen_waiting_time_normal_input, (totalSeconds / 60.0).roundToInt().toString())
            }
            getString(R.string.elnoVia_screen_subtitle_searchDriver, formattedTime)
        } ?: getString(R.string.elnoVia_screen_subtitle_searchDriver_fallback)

        // With no booking, the first item is a default FareSummary.
        val res = booking?.let { currentBooking ->
            when {
                // Checked before the driver-found case, so a booking that matches both shows as
                // cancelled. Either case cancels the timer, but pollTimer keeps its reference
                // until stopPolling.
                PreferencesProvider.isCancelled(currentBooking) -> {
                    waitingTime.postValue(0)
                    pollTimer?.cancel()
                    FareSummary(
                        getString(R.string.elnoVia_screen_subtitle_cancelled),
                        tags = getString(R.string.elnoVia_screen_subtitle_cancelled)
                    )
                }

                PreferencesProvider.isDriverFound(currentBooking) -> {
                    pollTimer?.cancel()
                    waitingTime.postValue(0)
                    FareSummary(
                        getString(R.string.elnoVia_screen_subtitle_driverFound),
                        tags = getString(R.string.elnoVia_screen_subtitle_driverFound)
                    )
                }

                else -> FareSummary(subtitle, tags = formattedTime)
            }
        } ?: FareSummary()

        // Always returns three items: the computed status, followed by the two fixed alternative
        // subtitles, matching the three titles posted in start.
        return mutableListOf(
            res,
            FareSummary(getString(R.string.elnoVia_screen_subtitle_searchDriver_alt_1)),
            FareSummary(getString(R.string.elnoVia_screen_subtitle_searchDriver_alt_2))
        )
    }
}
