/*
 * A no-argument callback that runs the held item's onClick handler.
 */
package app.ride

import app.model.ClickableItem

class ClickActionLambda(
    @JvmField val holder: ClickableItem
) : () -> Unit {
    override fun invoke() {
        holder.onClick.invoke()
    }
}
