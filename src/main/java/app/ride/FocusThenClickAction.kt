/*
 * Requests focus on the given requester and then runs the click handler, in that order.
 */
package app.ride

import androidx.compose.ui.focus.FocusRequester

class FocusThenClickAction(
    private val focusRequester: FocusRequester,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus(); onClick()
    }
}
