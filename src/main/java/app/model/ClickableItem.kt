package app.model

/** Something that can be clicked; its action may be replaced while it is shown. */
class ClickableItem(var onClick: () -> Unit)
