/*
 * Draws one lazy-list entry by passing items[index] to ItemCard, so index must lie within items.
 * The flags for scope and index decide whether the whole call is skipped. The item's own flag then
 * decides whether the ItemCard call is skipped.
 */
package app.ride

import a0.p_2
import l0.g_2
import yq.ListItem

/**
 * Lazy list item content: renders the entry at the given index with [ItemCard].
 */
class ItemsContent(val items: List<ListItem>) : Function4<p_2, Int, g_2, Int, Unit> {
    override fun invoke(scope: p_2, index: Int, composer: g_2, changed: Int) {
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.O(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.i(index)) 32 else 16
        }
        if (((dirty and 0x2db) xor 0x92) == 0 && composer.q()) {
            composer.A()
        } else {
            val item = items[index]
            var itemDirty = dirty and 0xe
            if ((itemDirty and 0x70) == 0) {
                itemDirty = itemDirty or if (!composer.O(item)) 16 else 32
            }
            if (((itemDirty and 0x2d1) xor 0x90) == 0 && composer.q()) {
                composer.A()
            } else {
                // The item's flag sits in bits 4-6 of itemDirty. Shifting by 3 moves it to bits
                // 1-3, so 32 (changed) becomes 4.
                ItemCard(item, composer, (itemDirty shr 3) and 0xe)
            }
        }
    }
}
