package app.addresses

import app.state.EmailFormState

class AddressSearchCallback(private val state: EmailFormState) : (String) -> Unit {
    /**
     * Receives the text from the search field and notifies the state.
     */
    override fun invoke(address: String) {
        // Passes the new text to onTextChanged together with the state's current value.
        state.onTextChanged(address, state.value)
    }
}
