package app.elnovia

import androidx.constraintlayout.compose.ConstrainScope

// The card itself is laid out without extra constraints.
object ConstraintsNoop : (ConstrainScope) -> Unit {

    /**
     * Empty on purpose; the card keeps its default placement.
     */
    override fun invoke(scope: ConstrainScope) {
    }
}
