/*
 * A constraint lambda that pins a child to the parent's end edge and centres it vertically between
 * the parent's top and bottom.
 */
package app.ride

import androidx.constraintlayout.compose.ConstrainScope

object EndConstraintBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
