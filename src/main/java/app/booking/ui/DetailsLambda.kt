/*
 * Restart lambda that calls ChoiceItem again with its captured arguments, setting the lowest bit
 * of the captured changed flags.
 */
package app.booking.ui

import app.item.ChoiceItemData

class DetailsLambda(
    val modifier: x0.f_2,
    val details: ChoiceItemData,
    val leftSlot: a1.s_2,
    val rightSlot: a1.s_2,
    val changedArg: Int,
    val source: Int,
) : (l0.g_2, Int) -> Unit {
    override operator fun invoke(composer: l0.g_2, recomposeChanged: Int) {
        // Only the captured changedArg is passed on; the recomposeChanged argument is ignored.
        ChoiceItem(modifier, details, leftSlot, rightSlot, composer, changedArg or 1, source)
    }
}
