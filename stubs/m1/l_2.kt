// Stand-in for the minified name m1.l_2: androidx.compose.ui.input.pointer.PointerEvent.
package m1

typealias l_2 = androidx.compose.ui.input.pointer.PointerEvent
