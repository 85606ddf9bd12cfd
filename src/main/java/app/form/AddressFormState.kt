package app.form

/** An address field of the address form: its text field, and how its search behaves. */
data class AddressFormState(
    val textField: EmailFormState,
    val addressField: AddressFieldState = AddressFieldState(),
)

/** How an address field searches: whether it offers the passenger's previous addresses while it is empty. */
data class AddressFieldState(val previousSearchEnabled: Boolean = true)
