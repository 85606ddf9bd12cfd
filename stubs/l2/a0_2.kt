// Stand-in for the minified name l2.a0_2: constraintlayout-compose's designInfoProvider semantics
// property (a = its setter), handing on l2.y_2's Measurer2 as the DesignInfoProvider.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

object a0_2 {
    fun a(receiver: SemanticsPropertyReceiver, measurer: y_2) {
        measurer.real?.let { receiver.designInfoProvider = it }
    }
}
