// Stand-in for the minified name w.q_2: androidx.compose.foundation's clickable modifier (d = the form
// with a mask; bits 0, 1, 2 set = the defaults of enabled, onClickLabel and role).
package w

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object q_2 {
    fun d(
        modifier: Modifier?, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int
    ): Modifier = modifier!!.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role,
        onClick = onClick
    )
}
