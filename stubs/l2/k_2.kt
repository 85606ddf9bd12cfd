// Stand-in for the minified name l2.k_2: androidx.constraintlayout.compose.ConstraintLayoutScope
// (a = constrainAs, c = createRefs, d = reset).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l2

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

class k_2 {
    val real = ConstraintLayoutScope()

    fun a(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        with(real) { modifier.constrainAs(ref, constrainBlock) }

    fun c(): References = References(real.createRefs())

    fun d() = real.reset()

    /** ConstrainedLayoutReferences: a, b, c = component1, 2, 3. */
    class References(private val refs: ConstraintLayoutScope.ConstrainedLayoutReferences) {
        // Only the first three references are exposed, while the library's
        // ConstrainedLayoutReferences destructures into more.
        fun a(): ConstrainedLayoutReference = refs.component1()
        fun b(): ConstrainedLayoutReference = refs.component2()
        fun c(): ConstrainedLayoutReference = refs.component3()
    }
}
