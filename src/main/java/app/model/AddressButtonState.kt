package app.model

/** An address shown as a button: its text and what a click does. */
data class AddressButtonState(
    val text: String? = null,
    val onClick: (() -> Unit)? = null,
)
