/*
 * Holds the booking date state that the picker dialog and the continuation extensions share.
 * selectedDateTime is the single value they all read and replace, and dateText and timeText are
 * its formatted labels. fetchDate sets that value from the fetch use case and falls back to
 * fifteen minutes from now when the fetch fails. saveDate passes a value to the save use case,
 * then either calls the onSuccess and onDismiss callbacks or posts an error event.
 */
package booking.date

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.GenericDialogErrorEvent
import event.Event
import fetchdate.FetchDateUseCase
import app.format.TimeFormatter
import kotlinx.coroutines.launch
import maxdate.GetMaxDateUseCase
import result.Outcome.EmptyOutcome
import result.Outcome.OutcomeFailure
import result.Result.ResultError
import result.Result.ResultSuccess
import savedate.SaveDateUseCase
import viewmodel.BaseViewModel
import java.time.ZonedDateTime
import ry.p0_2

abstract class DateViewModel (
    application: Application,
    val dateFormatter: TimeFormatter,
    val timeFormatter: TimeFormatter,
    val datePicker: suspend (ZonedDateTime?, ZonedDateTime?) -> result.Result<ZonedDateTime>,
    val timePicker: suspend (ZonedDateTime?) -> result.Result<ZonedDateTime>,
    val dateFetcher: FetchDateUseCase,
    val maxDateFetcher: GetMaxDateUseCase,
    val saveDateUseCase: SaveDateUseCase,
    val onSuccess: () -> Unit,
    val onDismiss: () -> Unit,
) : BaseViewModel(application) {
    abstract fun getDateLabel(): MutableLiveData<String>
    abstract fun getTimeLabel(): MutableLiveData<String>
    var selectedDateTime: ZonedDateTime? = null
    val dateText = MutableLiveData<String>()
    val timeText = MutableLiveData<String>()
    val isDateAvailable = MutableLiveData<Boolean>()

    override fun onClose() {
        onDismiss.invoke()
    }

    fun fetchDate() {
        viewModelScope.launch(p0_2.b) {
            val fetchedDateOutcome = dateFetcher()
            // This is false after a fetch error, even though the fallback time still fills the
            // labels.
            isDateAvailable.postValue(fetchedDateOutcome is ResultSuccess)
            selectedDateTime = when(fetchedDateOutcome) {
                is ResultSuccess -> fetchedDateOutcome.data
                is ResultError -> ZonedDateTime.now().plusMinutes(15)
            }
        }.invokeOnCompletion {
            // This also runs if the job is cancelled, leaving selectedDateTime unchanged. A null
            // value posts empty labels, and postValue is needed because the handler may run off
            // the main thread.
            dateText.postValue(selectedDateTime?.let { dateFormatter.format(it) } ?: "")
            timeText.postValue(selectedDateTime?.let { timeFormatter.format(it) } ?: "")
        }
    }

    suspend fun saveDate(date: ZonedDateTime?) {
        val saveDateOutcome = saveDateUseCase(date)
        // Any outcome other than these two types posts nothing and leaves the dialog open.
        if(saveDateOutcome is EmptyOutcome) {
            onSuccess.invoke()
            onDismiss.invoke()
        } else if (saveDateOutcome is OutcomeFailure) {
            events.postValue(Event(GenericDialogErrorEvent()))
        }
    }

}
