// Stand-in for the minified name l0.d_2: androidx.compose.runtime.Applier.
package l0

typealias d_2 = androidx.compose.runtime.Applier<*>
