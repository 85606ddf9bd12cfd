// Stand-in for the minified name l2.w_2: androidx.constraintlayout.compose.VerticalAnchorable
// (a_2.a = linkTo with its default-argument mask: bit 1 margin, bit 2 goneMargin).
package l2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object w_2 {
    object a_2 {
        fun a(
            anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor,
            margin: Float, goneMargin: Float, mask: Int, marker: Any?
        ) = anchorable.linkTo(
            anchor,
            if (mask and 2 != 0) 0.dp else Dp(margin),
            if (mask and 4 != 0) 0.dp else Dp(goneMargin)
        )
    }
}
