package com.belronex.core.domain.model.monetary

import discount.DiscountType
import java.io.Serializable

/** An amount of money, or a percentage, as [type] says: a promo code's discount, a fare's surcharge. */
data class DomainMonetaryAmount(
    val amount: Double? = null,
    val type: DiscountType = DiscountType.AMOUNT,
) : Serializable {
    /** The amount in its type's unit (money, or percent). */
    val amountAsType: Double? get() = amount
}
