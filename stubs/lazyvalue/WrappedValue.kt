// Stand-in for Dagger's dagger.internal.DoubleCheck under the name the di/ modules give it: the
// value is made once, on the first getValue(); hands on to kotlin.lazy(initializer).
package lazyvalue

class WrappedValue<out T>(initializer: () -> T) : WrappedProvider<T>, Lazy<T> by lazy(initializer)
