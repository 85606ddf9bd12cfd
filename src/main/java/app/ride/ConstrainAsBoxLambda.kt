package app.ride

import androidx.constraintlayout.compose.ConstrainScope

/**
 * constrainAs block that links one horizontal anchor of the constrained item.
 */
object ConstrainAsBoxLambda : (ConstrainScope) -> Unit {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.d.linkTo(scope.c.b)
    }
}
