/*
 * Specializes the generic date and time picker for scheduling a delivery. Every constructor
 * argument except the event dispatcher is passed straight to DateTimePickerViewModel. This class
 * only replaces the two labels and the refresh behaviour.
 */
package app.schedule.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.analytics.ScheduleDeliveryScreenEvent
import app.availability.AvailabilityUseCase
import app.base.dispatchEvent
import app.base.getString
import app.booking.date.SaveDateUseCase
import app.booking.usecase.GetBookingDateUseCase
import app.datetimepicker.DateTimePickerViewModel
import app.event.EventDispatcher
import app.format.TimeFormatter

import com.lehweride2.passengerapp.R

import result.Result

import java.time.ZonedDateTime

class ScheduleDeliveryViewModel(
    application: Application,
    dateDisplayFormatter: TimeFormatter,
    timeDisplayFormatter: TimeFormatter,
    dateFetcher: suspend (ZonedDateTime, ZonedDateTime) -> Result<ZonedDateTime>,
    maxDateFetcher: suspend (ZonedDateTime) -> Result<ZonedDateTime>,
    getBookingDateUseCase: GetBookingDateUseCase,
    saveDateUseCase: SaveDateUseCase,
    availabilityUseCase: AvailabilityUseCase,
    private val eventDispatcher: EventDispatcher,
    onSuccess: () -> Unit,
    onDismiss: () -> Unit
) :
    DateTimePickerViewModel(
        application, dateDisplayFormatter, timeDisplayFormatter,
        dateFetcher, maxDateFetcher, getBookingDateUseCase, saveDateUseCase,
        availabilityUseCase, onSuccess, onDismiss
    ) {

    /**
     * Replaces the base labels with delivery-specific strings, which are read once at
     * construction.
     */
    override val timeLabel: MutableLiveData<String> =
        MutableLiveData(getString(this, R.string.schedule_delivery_bottom_sheet_title))
    override val dateLabel: MutableLiveData<String> = MutableLiveData(
        getString(
            this,
            R.string.preBookDateTimePicker_screen_subtitle_preBookTrip
        )
    )

    /**
     * Refreshing here only sends the schedule delivery screen analytics event through the
     * dispatcher kept from the constructor.
     */
    override fun refresh() {
        dispatchEvent(this, eventDispatcher, ScheduleDeliveryScreenEvent)
    }
}
