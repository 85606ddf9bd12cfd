// Stand-in for the minified name l0.r0_2: androidx.compose.runtime.MutableState.
package l0

typealias r0_2<T> = androidx.compose.runtime.MutableState<T>
