/*
 * Turns a LiveData list of ListItem into clickable rows. ObserveItemList reads the LiveData's
 * current value, starting from an empty list, and hands it to ItemList. ItemList passes the item
 * count and ItemListContent(items) to the list builder, with gap and edge padding. ItemCard draws
 * one row with a status-dependent icon tint and up to two lines of text. Each function registers a
 * restart that calls itself again with bit 0 of changed set.
 */
package app.ride

import androidx.lifecycle.LiveData
import i0.f6_2
import i0.w2
import l0.j2_2
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.Dimens
import yq.ListItem

object LiveDataListScreen {
    /**
     * Observes [liveData] (starting from an empty list) and shows the items.
     */
    fun ObserveItemList(
        liveData: LiveData<List<ListItem>>,
        parentComposer: l0.g_2,
        changed: Int
    ) {
        val composer = parentComposer.n(-422710329)
        // Until the LiveData delivers a value, the observed state holds emptyList(), so ItemList
        // first gets zero items.
        val items = l30.e_2.d(liveData, emptyList<ListItem>(), composer).value

        ItemList(items, composer, 8)

        // The restart keeps the LiveData itself rather than the items read here, so a later pass
        // reads its value again.
        val scope = composer.x()
        scope?.a { nextComposer: l0.g_2, _: Int ->
            ObserveItemList(liveData, nextComposer, changed or 1)
        }
    }

    fun ItemList(
        items: List<ListItem>,
        parentComposer: l0.g_2,
        changed: Int
    ) {
        val composer = parentComposer.n(-422710154)
        val companion = x0.f_2.a_2.c
        val listContent: a0.s_2.() -> Unit = {
            b(items.size, null, androidx.compose.ui.platform.u_2.m(-985537722, true, ItemListContent(items)))
        }
        a0.e_2.a(
            bq.a_2.t0(companion, 0.0f, Dimens.itemGap, 0.0f, Dimens.edgePadding, 5),
            null, null, false, null, null, null, listContent, composer, 6, 126
        )

        val scope = composer.x()
        scope?.a { nextComposer: l0.g_2, _: Int ->
            ItemList(items, nextComposer, changed or 1)
        }
    }

    /**
     * Clickable row with the item's status-tinted icon and its text.
     */
    fun ItemCard(
        item: ListItem,
        parentComposer: l0.g_2,
        changed: Int
    ) {
        val composer = parentComposer.n(1570355615)
        // Bits 1–3 of changed are filled in only when the caller left them zero. changed = 0 gives
        // dirty = 4 if composer.O(item) is true, which renders, and 2 otherwise. (2 and 0xB) xor 2
        // = 0 is the only pattern that can skip.
        val dirty = if ((changed and 0xE) == 0) (if (composer.O(item)) 4 else 2) or changed else changed
        // Skip when nothing changed and the composer allows skipping
        if ((dirty and 0xB xor 2) == 0 && composer.q()) {
            composer.A()
        } else {
            val verticalAlignment = x0.a_2.a_3.i
            val companion = x0.f_2.a_2.c
            val fillModifier = z.e1_2.i(companion, 0.0f, 1)

            // Remembered click action, recreated when the item changes
            composer.e(-3686930)
            // A fresh ItemClickAction is built whenever composer.O(item) is true or the stored
            // value equals l0.g_2.a_2.b; otherwise the stored one is reused. The cast below
            // therefore relies on that slot holding a Function0<Unit>.
            val itemChanged = composer.O(item)
            var clickAction: Any? = composer.f()
            if (itemChanged || clickAction == l0.g_2.a_2.b) {
                clickAction = ItemClickAction(item)
                composer.G(clickAction)
            }
            composer.L()

            @Suppress("UNCHECKED_CAST")
            val clickableModifier = w.q_2.d(fillModifier, false, null, null, clickAction as Function0<Unit>, 7)
            val rowModifier = bq.a_2.q0(clickableModifier, Dimens.edgePadding, Dimens.rowPadding)
            composer.e(-1989997165)
            val measurePolicy = z.y0_2.a(z.d_2.b, verticalAlignment, composer, 48)
            composer.e(1376089394)
            val density = composer.v(androidx.compose.ui.platform.r0_2.e_4)
            val layoutDirection = composer.v(androidx.compose.ui.platform.r0_2.j_3)
            val viewConfiguration = composer.v(androidx.compose.ui.platform.r0_2.n_3)
            val nodeFactory = q1.a_2.a_3.b_4
            val content = o1.n_2.b(rowModifier)
            // As in the other layouts, composer.u() must be an l0.d_2, or the row ends with a
            // NullPointerException.
            if (composer.u() !is l0.d_2) {
                ab.d_2.r()
                throw NullPointerException()
            }
            composer.p()
            if (composer.l()) {
                composer.s(nodeFactory)
            } else {
                composer.E()
            }
            composer.r()
            j2_2.b(composer, measurePolicy, q1.a_2.a_3.e_4)
            j2_2.b(composer, density, q1.a_2.a_3.d_4)
            j2_2.b(composer, layoutDirection, q1.a_2.a_3.f)
            val skippableUpdate = a0.g_2.b(composer, viewConfiguration, q1.a_2.a_3.g, composer)
            content.invoke(skippableUpdate, composer, 0)
            b9.i_2.c(composer, 2058660585, -326682362, 316165154)

            // Icon: tint depends on the item's status
            val icon = item.icon
            val iconModifier = bq.a_2.t0(companion, 0.0f, 0.0f, Dimens.itemGap, 0.0f, 11)
            val painter = jy.q_2.x(icon.iconRes, composer, 0)
            composer.e(518883720)
            val tint: Long
            // Ordinal 0 tints with statusTintPrimary and ordinal 1 with statusTintSecondary; any
            // other ordinal uses c1.r_2.i without reading the theme. Each branch calls composer.e
            // with its own key and composer.L once, so every path makes the same number of those
            // calls.
            when (v.EnumOrdinals.ordinal(item.status)) {
                0 -> {
                    composer.e(518883870)
                    composer.e(-286961339)
                    val colors = composer.v(AppTheme.LocalColors)
                    composer.L()
                    tint = colors.statusTintPrimary()
                    composer.L()
                }
                1 -> {
                    composer.e(518883945)
                    composer.e(-286961339)
                    val colors = composer.v(AppTheme.LocalColors)
                    composer.L()
                    tint = colors.statusTintSecondary()
                    composer.L()
                }
                else -> {
                    composer.e(518883978)
                    composer.L()
                    tint = c1.r_2.i
                }
            }
            composer.L()
            w2.a(painter, "", iconModifier, tint, composer, 440, 0)
            composer.L()

            // Text: at most two lines
            val text = item.text ?: ""
            composer.e(-286961339)
            val textColors = composer.v(AppTheme.LocalColors)
            composer.L()
            val textColor = textColors.primaryContent()
            composer.e(-1732437325)
            composer.L()
            f6_2.c(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, null,
                AppTypography.primary.emphasized, composer, 0, 3120, 22522)
            i0.l_2.a(composer)
        }
        val scope = composer.x()
        // ItemRowUpdateLambda sets bit 0 on the stored changed, and any dirty value with bit 0
        // fails the (dirty and 0xB) xor 2 == 0 test, so a restarted row always renders.
        scope?.a(ItemRowUpdateLambda(item, changed))
    }
}
