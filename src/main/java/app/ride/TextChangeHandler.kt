package app.ride

import app.form.EmailFormState

/**
 * Text change handler
 *
 * @property callback lambda(value, suggestionId)
 * @property suggestion
 */
class TextChangeHandler(
    val callback: (String, Any?) -> Unit,
    val suggestion: EmailFormState
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The suggestion id is read on each call, not at construction.
        callback(text, suggestion.id)
    }
}
