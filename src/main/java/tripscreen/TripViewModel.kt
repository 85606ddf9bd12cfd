package tripscreen

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.GenericDialogErrorEvent
import app.di.GenericError
import base.BaseViewModel
import base.getString
import com.lehweride2.passengerapp.R
import common.Event
import cell.CellIcon
import details.BlockDetailsItem
import details.ChoiceDetailsItem
import details.DetailsItem
import kotlinx.coroutines.launch
import model.EmailFormState
import model.ToolbarState
import result.PaymentOutcome
import result.Result
import toolbar.ToolbarAction
import ry.p0_2
import schedule.ScheduleRepository
import tracking.EventDispatcher
import tripnotify.TripNotifier
import tripsearch.CustomField
import tripsearch.TripSearchRepository

/**
 * The custom fields that the passenger's company asks of a booking, asked when the booking was
 * refused for them. A required field left empty is refused (GenericError, and the field's error);
 * once all are filled they are kept on the booking, the screen closes ([onDismissed]) and the
 * booking is sent again ([onSubmitted]). The screen (app.booking.ui.DetailsScreen) shows the fields
 * as [customFields] under [toolbar], whose action saves them.
 */
class TripViewModel(
    application: Application,
    private val repository: TripSearchRepository,
    @Suppress("UNUSED_PARAMETER") scheduleRepository: ScheduleRepository,
    private val dispatcher: EventDispatcher,
    @Suppress("UNUSED_PARAMETER") notifier: TripNotifier,
    private val onSubmitted: () -> Unit,
    private val onDismissed: () -> Unit,
) : BaseViewModel(application) {

    private var fields: List<CustomField> = emptyList()
    private val values = mutableMapOf<String, String>()

    val customFields = MutableLiveData<List<DetailsItem>>()

    val toolbar = MutableLiveData(
        ToolbarState(
            navigationIcon = CellIcon(R.drawable.ic_arrow_left, ::requestDismiss),
            rightAction = ToolbarAction(getString(R.string.generic_save), click = ::submit),
        )
    )

    fun load() {
        viewModelScope.launch(p0_2.b) {
            when (val result = repository.getCustomFields()) {
                is Result.Success -> {
                    fields = result.data
                    fields.forEach { values[it.id] = it.value }
                    publish(showErrors = false)
                    setViewState(CONTENT)
                }
                is Result.Error -> setViewState(ERROR)
            }
        }
    }

    private fun publish(showErrors: Boolean): Unit = customFields.postValue(
        fields.map { field ->
            val value = values[field.id].orEmpty()
            val state = EmailFormState(
                text = value,
                label = field.label,
                error = getString(R.string.custom_fields_dialog_text_error).takeIf { showErrors && field.required && value.isBlank() },
                id = field.id,
                onValueChange = { text ->
                    values[field.id] = text
                    publish(showErrors)
                },
            )
            if (field.required) BlockDetailsItem(state) else ChoiceDetailsItem(state)
        }
    )

    /** The fields that must be filled and are not. */
    fun missingFields(): List<CustomField> = fields.filter { it.required && values[it.id].isNullOrBlank() }

    fun submit() {
        if (missingFields().isNotEmpty()) {
            publish(showErrors = true)
            dialogEvent.postValue(Event(GenericError))
            return
        }
        viewModelScope.launch(p0_2.b) {
            when (repository.saveCustomFields(values.toMap())) {
                is PaymentOutcome.EmptyOutcome -> {
                    onDismissed()
                    onSubmitted()
                }
                is PaymentOutcome.Error -> dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    override fun requestDismiss() = onDismissed()
}
