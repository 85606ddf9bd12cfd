/*
 * Restart lambda that calls BlockItem again with its captured arguments, setting the lowest bit of
 * the captured changed flags.
 */
package app.booking.ui

import app.item.BlockItemData

class ActionRowLambda(
    val modifier: x0.f_2,
    val state: BlockItemData,
    val leftSlot: a1.s_2,
    val rightSlot: a1.s_2,
    val changedArg: Int,
    val source: Int,
) : (l0.g_2, Int) -> Unit {
    override operator fun invoke(composer: l0.g_2, recomposeChanged: Int) {
        // Only the captured changedArg is passed on; the recomposeChanged argument is ignored.
        BlockItem(modifier, state, leftSlot, rightSlot, composer, changedArg or 1, source)
    }
}
