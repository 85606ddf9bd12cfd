// Stand-in for the minified name f2.d_2: the companion of androidx.compose.ui.text.style.TextDecoration
// (c = Underline, as the caller's "underlines the link" says).
package f2

import androidx.compose.ui.text.style.TextDecoration

object d_2 {
    val c: TextDecoration = TextDecoration.Underline
}
