// Stand-in for the minified name a1.v_2: androidx.compose.ui.focus.FocusState.
package a1

typealias v_2 = androidx.compose.ui.focus.FocusState
