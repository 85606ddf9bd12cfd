/*
 * Re-runs LiveDataListScreen.ItemCard for the captured item; bit 0 on the stored flags means
 * ItemCard never takes its skip branch.
 */
package app.ride

import yq.ListItem

/**
 * Recomposition lambda for [LiveDataListScreen.ItemCard].
 */
class ItemRowUpdateLambda(
    private val item: ListItem,
    private val changedFlags: Int
) : Function2<l0.g_2, Int, Unit> {
    override fun invoke(composer: l0.g_2, changed: Int) {
        LiveDataListScreen.ItemCard(item, composer, changedFlags or 0x1)
    }
}
