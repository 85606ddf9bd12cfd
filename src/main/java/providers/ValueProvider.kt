package providers

/** Gives a value as it is now, each time it is asked. */
fun interface ValueProvider<T> {
    fun get(): T
}
