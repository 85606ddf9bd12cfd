// Stand-in for the minified name b2.j0: androidx.compose.ui.text.input.VisualTransformation (guess: the
// type a card-number formatter is returned as).
package b2

typealias j0 = androidx.compose.ui.text.input.VisualTransformation
