/*
 * Pins a composable to the bottom of its ConstraintLayout parent and links it to both side edges,
 * keeping its measured size.
 */
package app.booking.ui2

import androidx.constraintlayout.compose.ConstrainScope

object AnchorConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
