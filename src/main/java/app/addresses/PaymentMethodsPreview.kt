/*
 * Ignores its changed argument and calls PaymentMethodsTitle with the stored flags, always setting
 * the lowest bit.
 */
package app.addresses

import kotlin.jvm.internal.Lambda
import runtime.Composer

class PaymentMethodsPreview(private val flags: Int) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PaymentMethodsTitle(composer, flags or 1)
    }
}
