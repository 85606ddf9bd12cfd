/*
 * This is a constraint lambda for a ConstraintLayout child. Horizontally it links to the
 * neighbouring references, or to the parent edges when they are absent. Vertically it spans the
 * whole parent.
 */
package app.ride

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.location.LocationSlot

// Fills the space between the optional leading and trailing references.
class ConstraintBlock(
    val refs: LocationSlot,
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // The leading side is tested with isShown() but the trailing side only for null, so a
            // non-null trailing reference always anchors the end to endRef.
            if (refs.leading.isShown()) {
                start.linkTo(startRef.end)
            } else {
                start.linkTo(parent.start)
            }
            if (refs.trailing != null) {
                end.linkTo(endRef.start)
            } else {
                end.linkTo(parent.end)
            }
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // fillToConstraints sizes the height to the span between the top and bottom links, so
            // the block's height matches the parent's.
            height = Dimension.fillToConstraints
        }
    }
}
