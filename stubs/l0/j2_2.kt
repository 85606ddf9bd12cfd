// Stand-in for the minified name l0.j2_2: androidx.compose.runtime.Updater (`b` = set).
package l0

object j2_2 {
    /** Updater.set: applies [value] to the current node with [setter] when it is new. */
    @Suppress("UNCHECKED_CAST")
    fun <T> b(composer: g_2, value: T, setter: Any) {
        val real = composer.real
        if (real.inserting || real.rememberedValue() != value) {
            real.updateRememberedValue(value)
            real.apply(value, setter as Any?.(T) -> Unit)
        }
    }
}
