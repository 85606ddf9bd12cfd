package fare

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import java.io.Serializable

/**
 * The fare of an offer for the booking's route: [amount] (the lower end of a [FareType.RANGE], whose
 * upper end is [maxAmount]), how firm it is, what it charges ([chargeTypeCode]) and the surge
 * surcharge in it, if any.
 */
data class FareQuote(
    val amount: Double,
    val maxAmount: Double? = null,
    val fareType: FareType = FareType.FIXED,
    val chargeTypeCode: ChargeType = ChargeType.STANDARD,
    val surcharge: DomainMonetaryAmount? = null,
) : Serializable
