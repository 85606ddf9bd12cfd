// Stand-in for the minified name v.l1_2: androidx.compose.foundation.layout's intrinsic size modifiers
// (c = height(IntrinsicSize), the size given as its ordinal: 0 Min, 1 Max). Guess: taken from the two
// calls, each on a Row whose children fill its height.
package v

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier

object l1_2 {
    fun c(modifier: Modifier?, intrinsicSize: Int): Modifier =
        modifier!!.height(IntrinsicSize.entries[intrinsicSize])
}
