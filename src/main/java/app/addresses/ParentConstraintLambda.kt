package app.addresses

import androidx.constraintlayout.compose.ConstrainScope

/**
 * <p>Anchors the logo
 * to the start and the end of the current layout,
 * and to the bottom of the current layout</p>
 */
object ParentConstraintLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            // There is no top link, so the logo keeps its own height at the bottom edge.
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
