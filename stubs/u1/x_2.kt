// Stand-in for the minified name u1.x_2: androidx.compose.ui.semantics.SemanticsPropertyReceiver.
package u1

typealias x_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
