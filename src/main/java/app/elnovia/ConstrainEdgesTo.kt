package app.elnovia

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Links both opposite edges to the same anchor of the target, centering on it.
class ConstrainEdgesTo(
    val target: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Both links use the same target anchor, so placement follows that single anchor.
        scope.e.linkTo(target.c)
        scope.g.linkTo(target.c)
    }
}
