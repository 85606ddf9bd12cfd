// Stand-in for the minified name a1.s_2: androidx.compose.ui.focus.FocusRequester.
package a1

typealias s_2 = androidx.compose.ui.focus.FocusRequester
