// Stand-in for the minified name o1.r_2: androidx.compose.ui.layout.MeasurePolicy.
package o1

typealias r_2 = androidx.compose.ui.layout.MeasurePolicy
