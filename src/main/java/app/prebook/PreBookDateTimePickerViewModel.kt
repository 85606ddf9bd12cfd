/*
 * Configures the shared date picker for pre-booking a trip. It passes all date, time and
 * navigation dependencies to DateViewModel, supplies fixed pre-book title and subtitle strings,
 * and turns refresh into a screen-viewed analytics event.
 */
package app.prebook

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.EventDispatcher
import app.bookingdate.GetBookingDateUseCase
import app.common.getString
import app.common.trackAsync
import app.format.TimeFormatter
import app.prebookevents.PreBookScreenViewed
import app.savedate.SaveDateUseCase
import app.savetime.SaveTimeUseCase
import booking.date.DateViewModel
import com.lehweride2.passengerapp.R
import java.time.ZonedDateTime
import result.Result

class PreBookDateTimePickerViewModel(
    application: Application,
    dateLabelFormatter: TimeFormatter,
    timeLabelFormatter: TimeFormatter,
    saveDate: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime>,
    saveTime: suspend (ZonedDateTime?) -> Result<ZonedDateTime>,
    getBookingDate: GetBookingDateUseCase,
    setDate: SaveDateUseCase,
    setTime: SaveTimeUseCase,
    val eventDispatcher: EventDispatcher,
    onContinue: () -> Unit,
    onDismiss: () -> Unit
) : DateViewModel(
    application,
    dateLabelFormatter,
    timeLabelFormatter,
    saveDate,
    saveTime,
    getBookingDate,
    setDate,
    setTime,
    onContinue,
    onDismiss
) {

    val title: MutableLiveData<String> = MutableLiveData()

    val subtitle: MutableLiveData<String> = MutableLiveData()

    /**
     * Both labels are set once, at construction, from string resources, and are not changed here.
     */
    init {
        title.value = getString(R.string.preBookDateTimePicker_screen_title_preBookTrip)
        subtitle.value = getString(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    /**
     * The parent's time label is backed by the title, and its date label by the subtitle.
     */
    override fun getTimeLabel(): MutableLiveData<String> = title

    override fun getDateLabel(): MutableLiveData<String> = subtitle

    /**
     * Refresh only sends PreBookScreenViewed and does not call the parent refresh.
     */
    override fun refresh() = trackAsync(this, eventDispatcher, PreBookScreenViewed)

}
