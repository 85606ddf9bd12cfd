// Stand-in for Dagger's DoubleCheck.lazy(provider) under the name the di/ modules give it (as gy.e_2.l
// does for app/module/).
package cache

import lazyvalue.WrappedProvider
import lazyvalue.WrappedValue

object ValueCache {
    @JvmStatic
    fun <T> cache(initializer: () -> T): WrappedProvider<T> = WrappedValue(initializer)
}
