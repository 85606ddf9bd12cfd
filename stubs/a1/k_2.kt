// Stand-in for the minified name a1.k_2: androidx.compose.ui.focus.FocusOrder.
package a1

@Suppress("DEPRECATION")
typealias k_2 = androidx.compose.ui.focus.FocusOrder
