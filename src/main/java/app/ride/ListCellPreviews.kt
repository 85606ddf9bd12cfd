/*
 * Holds preview lambdas created, like those in CardCellPreviews, through
 * androidx.compose.ui.platform.u_2.m with a fixed key and false. rowLambda builds a layout node
 * around renderStatusDot by calling composer methods step by step, passing the modifier through a
 * measure policy and a materializer. The four cell lambdas each hand ListCell a CellItem whose
 * CellModel has title and subtitle text and a trailing icon. They vary the icon, add a gift
 * leading icon in one case, and use itemType values 1 to 4.
 */
package app.ride

import app.cell.CellIcon
import app.cell.CellModel
import app.items.CellItem
import app.location.LocationType
import com.lehweride2.passengerapp.R

object ListCellPreviews {
    @JvmField
    var rowLambda: (x0.f_2, l0.g_2, Int) -> Unit = androidx.compose.ui.platform.u_2.m(
        -985538388,
        false,
        { modifier: x0.f_2, composer: l0.g_2, changedIn: Int ->
            var changed = changedIn
            if ((changed and 0xe) == 0) {
                changed = changed or (if (composer.O(modifier)) 4 else 2)
            }
            if (((changed and 0x5b) xor 0x12) == 0 && composer.q()) composer.A()
            else {
                // Box layout around the status dot, spelled out node by node
                val modifierBits = changed and 0xe
                composer.e(-1990474327)
                val alignment = x0.a_2.a_3.b
                // modifierBits is at most 14, so shifted is 0 or 1, both masks clear it, and the
                // flag passed to z.h_2.d is 0.
                val shifted = modifierBits shr 3
                val measurePolicy: o1.r_2 = z.h_2.d(alignment, false, composer, (shifted and 0x70) or (shifted and 0xe))
                composer.e(1376089394)
                // These three values are read from androidx.compose.ui.platform.r0_2 before the
                // node is set up, then passed on below with q1.a_2.a_3 keys.
                val density: i2.b_2 = composer.v(androidx.compose.ui.platform.r0_2.e_4)
                val layoutDirection: i2.j_2 = composer.v(androidx.compose.ui.platform.r0_2.j_3)
                val viewConfiguration: androidx.compose.ui.platform.h2_2 = composer.v(androidx.compose.ui.platform.r0_2.n_3)
                val nodeFactory = q1.a_2.a_3.b_4
                val materializer = o1.n_2.b(modifier)
                // (modifierBits shl 3) lands in bits 4 to 6, shl 9 moves those to bits 13 to 15,
                // and 0x1c00 covers bits 10 to 12, so this evaluates to 6 for every modifierBits.
                val materializerChanged = ((((modifierBits shl 3) and 0x70) shl 9) and 0x1c00) or 6
                // Layout continues only when composer.u() is an l0.d_2; otherwise ab.d_2.r() runs
                // and a NullPointerException is thrown.
                if (composer.u() !is l0.d_2) {
                    ab.d_2.r()
                    throw NullPointerException()
                }
                composer.p()
                // nodeFactory goes to composer.s only when composer.l() is true; otherwise
                // composer.E() runs. Both paths sit between composer.p() and composer.r().
                if (composer.l()) {
                    composer.s(nodeFactory)
                } else {
                    composer.E()
                }
                composer.r()
                // measurePolicy, density and layoutDirection go to l0.j2_2.b paired with the
                // q1.a_2.a_3 members e_4, d_4 and f. viewConfiguration goes through a0.g_2.b,
                // whose result is the updater passed to materializer.
                l0.j2_2.b(composer, measurePolicy, q1.a_2.a_3.e_4)
                l0.j2_2.b(composer, density, q1.a_2.a_3.d_4)
                l0.j2_2.b(composer, layoutDirection, q1.a_2.a_3.f)
                val updater = a0.g_2.b(composer, viewConfiguration, q1.a_2.a_3.g, composer)
                // With materializerChanged at 6, the flag here is (6 shr 3) and 0x70 = 0.
                materializer.invoke(updater, composer, (materializerChanged shr 3) and 0x70)
                composer.e(2058660585)
                composer.e(-1253629305)
                if ((((materializerChanged shr 9) and 0xe and 0xb) xor 2) == 0 && composer.q()) {
                    composer.A()
                } else if ((((((modifierBits shr 6) and 0x70) or 6) and 0x51) xor 0x10) == 0 && composer.q()) {
                    composer.A()
                } else {
                    // The dot drawn here is the DESTINATION variant, with flag 6.
                    renderStatusDot(LocationType.DESTINATION, composer, 6)
                }
                i0.l_2.a(composer)
            }
        }
    ) as (x0.f_2, l0.g_2, Int) -> Unit

    /**
     * All four cell lambdas call ListCell with the same arguments around their CellItem: null, 0,
     * 0, null, null, then flags 0 and 61. They differ only in the CellItem.
     */
    @JvmField
    var chevronCellLambda: (l0.g_2, Int) -> Unit = androidx.compose.ui.platform.u_2.m(
        -985541143,
        false,
        { composer: l0.g_2, changed: Int ->
            if (((changed and 11) xor 2) == 0 && composer.q()) composer.A()
            else ListCell(
                null,
                CellItem(
                    model = CellModel(
                        title = "title",
                        subtitle = "subtitle",
                        trailingIcon = CellIcon(R.drawable.ic_chevron_right)
                    ),
                    itemType = 1,
                ),
                0,
                0,
                null,
                null,
                composer,
                0,
                61,
            )
        }
    ) as (l0.g_2, Int) -> Unit

    @JvmField
    var clearCellLambda: (l0.g_2, Int) -> Unit = androidx.compose.ui.platform.u_2.m(
        -985540665,
        false,
        { composer: l0.g_2, changed: Int ->
            if (((changed and 11) xor 2) == 0 && composer.q())
                composer.A()
            else
                ListCell(
                    null,
                    CellItem(
                        model = CellModel(
                            title = "title",
                            subtitle = "subtitle",
                            trailingIcon = CellIcon(R.drawable.ic_clear)
                        ),
                        itemType = 3,
                    ),
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    61,
                )
        }
    ) as (l0.g_2, Int) -> Unit

    /**
     * This uses the same model as clearCellLambda; only itemType differs, 2 here against 3.
     */
    @JvmField
    var clearTwoCellLambda: (l0.g_2, Int) -> Unit = androidx.compose.ui.platform.u_2.m(
        -985540317,
        false,
        { composer: l0.g_2, changed: Int ->
            if (((changed and 11) xor 2) == 0 && composer.q())
                composer.A()
            else
                ListCell(
                    null,
                    CellItem(
                        model = CellModel(
                            title = "title",
                            subtitle = "subtitle",
                            trailingIcon = CellIcon(R.drawable.ic_clear)
                        ),
                        itemType = 2,
                    ),
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    61,
                )
        }
    ) as (l0.g_2, Int) -> Unit

    /**
     * This is the only sample with a leading icon, ic_gift, shown next to the clear trailing icon.
     */
    @JvmField
    var giftClearCellLambda: (l0.g_2, Int) -> Unit = androidx.compose.ui.platform.u_2.m(
        -985539838,
        false,
        { composer: l0.g_2, changed: Int ->
            if (((changed and 11) xor 2) == 0 && composer.q())
                composer.A()
            else
                ListCell(
                    null,
                    CellItem(
                        model = CellModel(
                            title = "title",
                            subtitle = "subtitle",
                            leadingIcon = CellIcon(R.drawable.ic_gift),
                            trailingIcon = CellIcon(R.drawable.ic_clear)
                        ),
                        itemType = 4,
                    ),
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    61,
                )
        }
    ) as (l0.g_2, Int) -> Unit

}
