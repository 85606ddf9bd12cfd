package mapbutton

import androidx.annotation.DrawableRes

/** A map button's look: what it says to accessibility services and its icon. */
data class ButtonContent(val description: String, @DrawableRes val iconRes: Int)

/** The locate-me button over the map, and what a tap on it does. */
class LocateMeButton(val content: ButtonContent, val onClick: () -> Unit)
