// Stand-in for the minified name gy.e_2: hands on to kotlin.LazyKt (l = lazy(initializer)).
package gy

object e_2 {
    @JvmStatic
    fun <T> l(initializer: () -> T): ov.h_2<T> = ov.n_2(initializer)
}
