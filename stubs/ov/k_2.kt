// Stand-in for the minified name ov.k_2: hands on to kotlin.Pair (c = first, d = second). Pair is
// final and first-commit Java files read the fields c and d, so this wraps a real Pair.
package ov

class k_2<out A, out B>(val pair: Pair<A, B>) {
    constructor(first: A, second: B) : this(Pair(first, second))

    @JvmField
    val c: A = pair.first

    @JvmField
    val d: B = pair.second

    override fun equals(other: Any?): Boolean = other is k_2<*, *> && pair == other.pair

    override fun hashCode(): Int = pair.hashCode()

    override fun toString(): String = pair.toString()
}
