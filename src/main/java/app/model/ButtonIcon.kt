package app.model

/** The icon of a button; an [ActionIcon] also runs the button's action when it is clicked. */
interface ButtonIcon

/** A button icon with the action that the button's click runs. */
data class ActionIcon(val onClick: () -> Unit) : ButtonIcon
