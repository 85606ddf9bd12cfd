package app.event

/** [common.safeLet], under the name this package's callers use. */
inline fun <A : Any, B : Any, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? =
    common.safeLet(first, second, block)
