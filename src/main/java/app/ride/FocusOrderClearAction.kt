/*
 * Focus-order callback that ignores its FocusOrder and requests focus on the given requester, or
 * does nothing when it is null.
 */
package app.ride

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class FocusOrderClearAction(private val focusRequester: FocusRequester?) : (FocusOrder) -> Unit {
    override fun invoke(focusOrder: FocusOrder) {
        focusRequester?.requestFocus()
    }
}
