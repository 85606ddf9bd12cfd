/*
 * Wraps a ButtonIcon as a callback; the icon must be an ActionIcon.
 */
package app.ride

import app.model.ActionIcon
import app.model.ButtonIcon

class ButtonClickAction(private val icon: ButtonIcon) : (Any) -> Unit {
    override fun invoke(any: Any) {
        (icon as ActionIcon).onClick()
    }
}
