package app.datetimepicker

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.availability.AvailabilityUseCase
import app.booking.date.SaveDateUseCase
import app.di.BookingDateValidationError
import app.di.GenericDialogErrorEvent
import app.format.TimeFormatter
import base.BaseViewModel
import bookingdate.GetBookingDateUseCase
import common.Event
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import result.PaymentOutcome
import result.Result

/**
 * Picks the time of a booking: a day among those [availabilityUseCase] offers, whose first bookable
 * time [dateFetcher] finds (from the day's start, or now, to its end), then an hour of that day, which
 * [maxDateFetcher] checks and refuses when no slot holds it. Confirming keeps the time through
 * [saveDateUseCase], then [onSuccess] and [onDismiss] run. Subclasses give the labels.
 */
abstract class DateTimePickerViewModel(
    application: Application,
    private val dateFormatter: TimeFormatter,
    private val timeFormatter: TimeFormatter,
    private val dateFetcher: suspend (ZonedDateTime, ZonedDateTime) -> Result<ZonedDateTime>,
    private val maxDateFetcher: suspend (ZonedDateTime) -> Result<ZonedDateTime>,
    private val getBookingDateUseCase: GetBookingDateUseCase,
    private val saveDateUseCase: SaveDateUseCase,
    private val availabilityUseCase: AvailabilityUseCase,
    private val onSuccess: () -> Unit,
    private val onDismiss: () -> Unit,
) : BaseViewModel(application) {
    abstract val timeLabel: MutableLiveData<String>
    abstract val dateLabel: MutableLiveData<String>

    /** The days that have times to book. */
    val days = MutableLiveData<List<LocalDate>>(emptyList())

    /** The time picked, until one is, the booking's own. */
    val selectedTime = MutableLiveData<ZonedDateTime?>()
    val dateText = MutableLiveData("")
    val timeText = MutableLiveData("")

    private val zone: ZoneId get() = ZoneId.systemDefault()

    fun load() {
        setViewState(LOADING)
        viewModelScope.launch {
            val available = availabilityUseCase.getAvailableDays(LocalDate.now(zone))
            days.value = (available as? Result.Success)?.data.orEmpty()
            (getBookingDateUseCase.fetch() as? Result.Success)?.data?.let(::show)
            setViewState(if (available is Result.Success) CONTENT else ERROR)
        }
    }

    /** The first bookable time of [day]. */
    fun selectDay(day: LocalDate) {
        viewModelScope.launch {
            val start = maxOf(day.atStartOfDay(zone), ZonedDateTime.now(zone))
            when (val result = dateFetcher(start, day.plusDays(1).atStartOfDay(zone))) {
                is Result.Success -> show(result.data)
                is Result.Error -> refuse()
            }
        }
    }

    /** [hour] on the day picked, when a slot holds it. */
    fun selectTime(hour: Int) {
        val day = selectedTime.value?.toLocalDate() ?: return
        viewModelScope.launch {
            when (val result = maxDateFetcher(day.atTime(hour, 0).atZone(zone))) {
                is Result.Success -> show(result.data)
                is Result.Error -> refuse()
            }
        }
    }

    fun confirm() {
        val time = selectedTime.value ?: return
        viewModelScope.launch {
            if (saveDateUseCase(time) is PaymentOutcome.EmptyOutcome) {
                onSuccess()
                onDismiss()
            } else {
                events.value = Event(GenericDialogErrorEvent())
            }
        }
    }

    override fun onClose() = onDismiss()

    private fun show(time: ZonedDateTime) {
        selectedTime.value = time
        dateText.value = dateFormatter.format(time)
        timeText.value = timeFormatter.format(time)
    }

    private fun refuse() {
        events.value = Event(BookingDateValidationError())
    }
}
