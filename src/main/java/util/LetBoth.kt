package util

/** [block] with [first] and [second] when neither is null; null otherwise. */
inline fun <A, B, R> letBoth(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null
