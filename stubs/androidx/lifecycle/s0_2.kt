// Stand-in for the minified name androidx.lifecycle.s0_2 (Transformations): b = map, hands on to
// androidx.lifecycle.map (LiveData<X>.map(transform)).
package androidx.lifecycle

object s0_2 {
    fun <X, Y> b(source: LiveData<X>, transform: (X) -> Y): LiveData<Y> = source.map(transform)
}
