// Stand-in for the minified name f1.d_2: androidx.compose.ui.graphics.painter.Painter.
package f1

typealias d_2 = androidx.compose.ui.graphics.painter.Painter
