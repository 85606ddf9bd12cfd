// Stand-in for Dagger's dagger.Lazy under the name the di/ modules give it: hands on to kotlin.Lazy
// (as ov.h_2 does for app/module/).
package lazyvalue

interface WrappedProvider<out T> : ov.h_2<T>
