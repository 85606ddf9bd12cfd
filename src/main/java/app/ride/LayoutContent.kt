/*
 * Places three children using references from layoutState.c(), which is called after
 * layoutState.d(). Each child gets a modifier from layoutState.a that ties it to one reference.
 * The Box shows sheetState.leading, the Text shows title and subtitle, and the Spacer receives
 * sheetState.onAction.
 */
package app.ride

import er.LocationSlot
import l0.g_2
import l2.k_2

/**
 * ConstraintLayout content: places three constrained children built from [sheetState].
 */
class LayoutContent(
    val layoutState: k_2,
    flags: Int,
    val onClose: () -> Unit,
    val sheetState: LocationSlot,
) : Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, changed: Int) {
        if (((changed and 0xb) xor 2) == 0 && composer.q()) {
            composer.A()
        } else {
            layoutState.d()
            val refs = layoutState.c()
            val first = refs.a()
            val second = refs.b()
            val third = refs.c()
            val companion = x0.f_2.a_2.c

            val boxModifier = layoutState.a(companion, first, ConstrainAsBoxLambda)
            Box(sheetState.leading, boxModifier, sheetState.leadingStyle, composer, 0, 0)

            // ConstraintBlock gets the first and third references, so the Text's placement depends
            // on the Box and the Spacer.
            val textModifier = layoutState.a(companion, second, ConstraintBlock(sheetState, first, third))
            Text(textModifier, sheetState.title, sheetState.subtitle, composer, 0)

            val spacerModifier = layoutState.a(companion, third, EndConstraintBlock)
            Spacer(spacerModifier, sheetState.onAction, composer, 0)
        }
    }
}
