package app.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/**
 * An address field of a trip: its text, whether it takes input, the data handed to [onFocus] when
 * it gains the focus, its label, whether it asks for the focus, and its callbacks. Some callers
 * name the label hint; the second constructor takes that name.
 */
data class TripState(
    val textFieldValue: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue()),
    val enabled: Boolean = true,
    val focusData: Any? = null,
    val label: String? = null,
    val requestFocus: Boolean = false,
    val onValueChange: ((TextFieldValue) -> Unit)? = null,
    val onFocus: ((Any?) -> Unit)? = null,
    val onSubmit: (() -> Unit)? = null,
) {
    constructor(textFieldValue: MutableState<TextFieldValue>, hint: String?, enabled: Boolean = true) :
        this(textFieldValue, enabled, label = hint)
}
