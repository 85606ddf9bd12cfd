/*
 * On each call, forwards the stored button state, cell list and enabled flag to
 * PaymentMethodListBody, ignoring the incoming changed value and setting the lowest bit of flags.
 */
package app.addresses

import cells.CellModel
import components.ButtonState
import kotlin.jvm.internal.Lambda
import runtime.Composer

class PaymentMethodsSection(
    private val state: ButtonState,
    private val items: List<CellModel>,
    private val enabled: Boolean,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PaymentMethodListBody(state, items, enabled, composer, flags or 1)
    }
}
