/*
 * Stores every argument of one BookingSummary call in public fields, so that the call can be
 * replayed later by invoking the object as a function of Composer and Int.
 */
package app.booking.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import summary.SummaryCellState
import flight.FlightDetails
import app.booking.send.SendState
import app.notice.NoticeState
import app.booking.state.EmailFormState
import app.booking.state.InputState

/**
 * Calls [BookingSummary] again with the arguments of its last call.
 */
class ChatContentAction(
    @JvmField val modifier: Modifier,
    @JvmField val state: SummaryCellState?,
    @JvmField val toolbarState: NoticeState?,
    @JvmField val inputState: EmailFormState,
    @JvmField val inputStates: List<InputState>,
    @JvmField val messageModel: FlightDetails?,
    @JvmField val sendState: SendState?,
    @JvmField val title: String?,
    @JvmField val changed: Int,
    @JvmField val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored, and the stored changed value is passed with its
        // lowest bit forced on, so 6 becomes 7 and 7 stays 7; default is passed through unchanged.
        BookingSummary(modifier, state, toolbarState, inputState, inputStates, messageModel, sendState, title, composer, changed or 1, default)
    }
}
