package app.bookingdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.driveraction.DriverEvent
import app.livedata.Event
import formatter.TipFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import repository.TipRepository
import result.Result
import tip.TipAmount

/**
 * What the driver details show of the booking besides the ride: the tips offered, the one set on
 * the booking selected, each with its label ([refresh] reads them again), and the driver events.
 */
class BookingDetailsSource(private val tipRepository: TipRepository, private val tipFormatter: TipFormatter) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val tipList = MutableLiveData<List<TipAmount>>()

    val tips: LiveData<List<TipAmount>> get() = tipList

    val driverEvents = MutableLiveData<Event<DriverEvent>>()

    fun refresh() {
        scope.launch {
            val settings = (tipRepository.getTip(forceRefresh = true) as? Result.Success)?.data ?: return@launch
            tipList.postValue(
                (settings.options + settings.details).distinct().map { tip ->
                    TipAmount(tip, isSelected = tip == settings.details, amountLabel = tipFormatter.format(tip))
                }
            )
        }
    }
}
