package app.addresses

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * <p>Pins the suggestion list between the top of the parent and the top of the [logo],
 * spanning the parent from start to end.</p>
 *
 * <p>The list height fills the space left by these constraints.</p>
 *
 * @property logo - the reference of the logo
 */
class AnchorConstraintLambda(
    private val logo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            // Linking the bottom to the logo's top keeps the list from overlapping the logo.
            bottom.linkTo(logo.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            // With the default wrap-content height the links would only position the list;
            // fillToConstraints sizes it to the gap.
            height = Dimension.fillToConstraints
        }
    }
}
