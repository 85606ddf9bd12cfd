// Stand-in for the minified name ov.n_2: a Lazy implementation; hands on to kotlin.lazy(initializer)
// (the synchronized implementation).
package ov

class n_2<out T> private constructor(private val real: Lazy<T>) : h_2<T>, Lazy<T> by real {
    constructor(initializer: () -> T) : this(lazy(initializer))

    override fun toString(): String = real.toString()
}
