// Stand-in for the minified name u1.u_2: androidx.compose.ui.semantics' SemanticsProperties setters
// (g = contentDescription).
package u1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object u_2 {
    fun g(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
