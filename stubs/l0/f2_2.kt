// Stand-in for the minified name l0.f2_2: androidx.compose.runtime.State.
package l0

typealias f2_2<T> = androidx.compose.runtime.State<T>
