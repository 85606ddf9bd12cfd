// Stand-in for the minified name l2.b0_2: androidx.constraintlayout.compose.HorizontalAnchorable
// (a_2.a = linkTo with its default-argument mask: bit 1 margin, bit 2 goneMargin).
package l2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

object b0_2 {
    object a_2 {
        fun a(
            anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
            margin: Float, goneMargin: Float, mask: Int, marker: Any?
        ) = anchorable.linkTo(
            anchor,
            if (mask and 2 != 0) 0.dp else Dp(margin),
            if (mask and 4 != 0) 0.dp else Dp(goneMargin)
        )
    }
}
