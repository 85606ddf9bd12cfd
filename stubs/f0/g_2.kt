// Stand-in for the minified name f0.g_2: `a` hands on to androidx.compose.foundation.shape.CircleShape
// (guess: the shape a navigation icon box is clipped to).
package f0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

object g_2 {
    val a: RoundedCornerShape = CircleShape
}
