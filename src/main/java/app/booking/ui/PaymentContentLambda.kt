/*
 * Restart lambda that calls PaymentField again with its captured modifier, flags, label, summary,
 * icons and click callback, setting the lowest bit of the captured changed flags.
 */
package app.booking.ui

import app.booking.BookingSummary
import app.field.FieldIcon

class PaymentContentLambda(
    val modifier: x0.f_2,
    val enabled: Boolean,
    val readOnly: Boolean,
    val label: String,
    val visualTransformation: BookingSummary,
    val leadingIcon: FieldIcon,
    val trailingIcon: FieldIcon,
    val onClick: () -> Unit,
    val changed: Int,
    val src_: Int,
) : (l0.g_2, Int) -> Unit {
    override fun invoke(composer: l0.g_2, recomposeChanged: Int) {
        // The recomposeChanged argument is ignored; changed and src_ are passed unchanged apart
        // from the forced lowest bit.
        PaymentField(modifier, enabled, readOnly, label, visualTransformation, leadingIcon, trailingIcon, onClick,
            composer, changed or 1, src_)
    }
}
