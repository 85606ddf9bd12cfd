package arrays

/** The given items less the missing ones, in order. */
fun <T : Any> nonNullItems(vararg items: T?): List<T> = items.filterNotNull()
