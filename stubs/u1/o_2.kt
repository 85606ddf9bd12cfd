// Stand-in for the minified name u1.o_2: androidx.compose.ui.semantics' semantics modifier (b = the
// form with a mask; bit 0 set = the default mergeDescendants false).
package u1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object o_2 {
    fun b(
        modifier: Modifier?, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit, mask: Int
    ): Modifier = modifier!!.semantics(if (mask and 1 != 0) false else mergeDescendants, properties)
}
