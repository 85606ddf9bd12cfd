/*
 * Holds the notes-to-driver form. load reads the booking's notes into formState, and every edit
 * goes back through update, which cuts the text to maxNotesLength. The toolbar's save action
 * writes formState's text to the booking. A successful save tells the offer sheet and then closes
 * the screen; a failed load shows the error state, and a failed save shows the generic dialog
 * while the text stays.
 */
package routingscreen

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.GenericDialogErrorEvent
import base.BaseViewModel
import base.getString
import com.lehweride2.passengerapp.R
import common.Event
import cell.CellIcon
import exporting.NotificationSource
import kotlinx.coroutines.launch
import model.EmailFormState
import model.ToolbarState
import result.PaymentOutcome
import result.Result
import routing.RoutingRepository
import routingprefs.RoutingPreferences
import ry.p0_2
import toolbar.ToolbarAction
import tracking.EventDispatcher

/**
 * The notes to the driver that the passenger writes from the offer sheet: they are saved on the
 * booking, then [onNotesSubmitted] tells the offer sheet and [onNotesDismissed] closes the screen.
 * The screen (app.booking.ui.NotesScreen) shows [formState] under [toolbarModel], whose action saves.
 */
class RoutingViewModel(
    application: Application,
    private val notes: RoutingRepository,
    private val preferences: RoutingPreferences,
    @Suppress("UNUSED_PARAMETER") notificationSource: NotificationSource,
    private val dispatcher: EventDispatcher,
    private val onNotesSubmitted: () -> Unit,
    private val onNotesDismissed: () -> Unit,
) : BaseViewModel(application) {

    /**
     * Each update replaces the whole value, so Compose redraws the field. Until load succeeds it
     * holds a default EmailFormState.
     */
    val formState = mutableStateOf(EmailFormState())

    /**
     * Built once. The back icon closes without saving, and the right action saves whatever
     * formState holds when it is tapped.
     */
    val toolbarModel = MutableLiveData(
        ToolbarState(
            title = getString(R.string.booking_screen_button_notes),
            navigationIcon = CellIcon(R.drawable.ic_arrow_left, ::requestDismiss),
            rightAction = ToolbarAction(getString(R.string.generic_save), click = ::save),
        )
    )

    /** Shows the notes the booking has. */
    fun load() {
        viewModelScope.launch(p0_2.b) {
            when (val saved = notes.getNotes()) {
                is Result.Success -> {
                    // The text is filled in before the state turns to CONTENT, so the content
                    // never shows an empty field first.
                    update(saved.data)
                    setViewState(CONTENT)
                }
                is Result.Error -> setViewState(ERROR)
            }
        }
    }

    /**
     * onValueChange loops back here, so each keystroke is cut too. With maxNotesLength 5, typing
     * "abcdef" keeps "abcde", and saved notes longer than the limit are cut on load.
     */
    private fun update(text: String) {
        formState.value = EmailFormState(
            text = text.take(preferences.maxNotesLength),
            placeholder = getString(R.string.booking_screen_button_notes),
            maxLength = preferences.maxNotesLength,
            onValueChange = { update(it) },
        )
    }

    fun save() {
        // Read before launching, so the saved value is what was on screen at the tap, not any
        // later edit.
        val text = formState.value.text
        viewModelScope.launch(p0_2.b) {
            when (notes.saveNotes(text)) {
                is PaymentOutcome.EmptyOutcome -> {
                    // The offer sheet is told before the screen closes. On an error neither runs,
                    // and the passenger can retry.
                    onNotesSubmitted()
                    onNotesDismissed()
                }
                is PaymentOutcome.Error -> dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    /**
     * Leaving by back or by the arrow only closes the screen; nothing is saved.
     */
    override fun requestDismiss() = onNotesDismissed()
}
