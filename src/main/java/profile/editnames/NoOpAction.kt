/*
 * A function object that does nothing when invoked, used as a default click handler.
 */
package profile.editnames

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
