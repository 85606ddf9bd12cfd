// Stand-in for the minified name f2.c_2: androidx.compose.ui.text.style.TextAlign made from its Int
// value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package f2

import androidx.compose.ui.text.style.TextAlign

fun c_2(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> throw IllegalArgumentException("Unknown TextAlign $value")
}
