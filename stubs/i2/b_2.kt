// Stand-in for the minified name i2.b_2: androidx.compose.ui.unit.Density.
package i2

typealias b_2 = androidx.compose.ui.unit.Density
