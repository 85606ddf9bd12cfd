package app.component

import androidx.compose.runtime.Composable

/**
 * A part that its owner supplies for a card or a map bubble (such as the time to pickup): whether it
 * is active now, and its content, which is told whether the card shows it as visible.
 */
interface ExternalComponent {
    fun isActive(): Boolean

    @Composable
    fun Content(visible: Boolean)
}
