/*
 * Forwards each error string to callback together with cell.value, which is read at call time.
 */
package app.ride

import app.items.EmailFormState

class ClickHandler(
    val callback: (String, Any) -> Unit,
    val cell: EmailFormState,
) : (String) -> Unit {
    override fun invoke(error: String) {
        callback.invoke(error, cell.value)
    }
}
