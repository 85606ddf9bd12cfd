/*
 * Binds one value, so each invoke passes that value to callback.
 */
package app.ride

class ValueClickAction(
    val callback: (String) -> Unit,
    val value: String,
) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
