package common

/** Helpers over values that may be missing. */
object MapUtils {
    /** [block] of both values when both are there, null otherwise. */
    fun <A : Any, B : Any, R> combine(first: A?, second: B?, block: (A, B) -> R): R? =
        if (first != null && second != null) block(first, second) else null

    /** [combine], under the name the map's observer calls. */
    @JvmStatic
    fun <A : Any, B : Any, R> safeLet(first: A?, second: B?, block: (A, B) -> R): R? = combine(first, second, block)
}
