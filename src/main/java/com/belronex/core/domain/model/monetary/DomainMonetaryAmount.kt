package com.belronex.core.domain.model.monetary

import app.monetary.DomainMonetaryAmountType
import java.io.Serializable

/** An amount of money, or a percentage, as [type] says. */
data class DomainMonetaryAmount(
    val amount: Double? = null,
    val type: DomainMonetaryAmountType = DomainMonetaryAmountType.ABSOLUTE,
) : Serializable {
    /** The amount in its type's unit (money, or percent). */
    val amountAsType: Double? get() = amount
}
