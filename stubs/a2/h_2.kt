// Stand-in for the minified name a2.h_2: the FontWeight companion (K1 = Bold).
package a2

import androidx.compose.ui.text.font.FontWeight

object h_2 {
    val K1: FontWeight = FontWeight.Bold
}
