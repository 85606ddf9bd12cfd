// Stand-in for the minified name i2.j_2: androidx.compose.ui.unit.LayoutDirection.
package i2

typealias j_2 = androidx.compose.ui.unit.LayoutDirection
