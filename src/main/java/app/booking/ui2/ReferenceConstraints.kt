/*
 * Places a composable across the parent's full width, from the parent's top down to the top of the
 * given reference. Its height is fillToConstraints, so it takes exactly the space left above that
 * reference.
 */
package app.booking.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ReferenceConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(reference.top)
        constrainAs.height = Dimension.fillToConstraints
    }
}
