package com.belronex.core.domain.model.payment

import app.payment.CardBrand
import app.payment.DomainAccountType
import app.payment.DomainPaymentMethod
import java.io.Serializable

/**
 * A saved card. [dataSourceId] is the card's id at the payment provider, when it has one.
 */
data class DomainCard(
    override val id: String,
    val dataSourceId: String? = null,
    val displayName: String? = null,
    val last4: String? = null,
    val brand: CardBrand? = null,
    val businessAccountId: String? = null,
    val accountType: DomainAccountType? = null,
) : DomainPaymentMethod, Serializable {
    /** A card can pay once its number is known: its last four digits and its brand. */
    fun isValid(): Boolean = !last4.isNullOrBlank() && brand != null && brand != CardBrand.UNKNOWN
}
