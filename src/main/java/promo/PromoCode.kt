package promo

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import java.io.Serializable
import java.time.ZonedDateTime

/**
 * A promo code the passenger holds: its [name], the discount it gives ([monetaryAmount]), until when
 * ([expiryDate], none for no end) and, when it is bound to one, the fleet it is for ([fleetId]).
 */
data class PromoCode(
    val id: String,
    val name: String? = null,
    val monetaryAmount: DomainMonetaryAmount? = null,
    val expiryDate: ZonedDateTime? = null,
    val fleetId: String? = null,
) : Serializable {
    /** [monetaryAmount], under the name the promo input reads it by. */
    val amount: DomainMonetaryAmount? get() = monetaryAmount
}
