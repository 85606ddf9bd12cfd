/*
 * Reruns renderOptionalCard with the stored card state, modifier and flag, always setting the
 * lowest bit of the stored changed value.
 */
package app.ride

import app.dependency.CardModel

class RideItemRecomposer(
    @JvmField val state: CardModel,
    @JvmField val modifier: x0.f_2,
    @JvmField val flag: Boolean,
    @JvmField val changed: Int,
    @JvmField val changedExtra: Int
) : (l0.g_2, Int) -> Unit {
    override fun invoke(composer: l0.g_2, i: Int) {
        renderOptionalCard(state, modifier, flag, composer, changed or 1, changedExtra)
    }
}
