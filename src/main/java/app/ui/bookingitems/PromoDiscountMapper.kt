/*
 * Formats fare quotes and promo code discounts for display, giving empty or null results when
 * inputs are missing.
 */
package app.ui.bookingitems

import androidx.lifecycle.AndroidViewModel
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import com.lehweride2.passengerapp.R
import common.PromoInputState
import common.formatString
import discount.DiscountType
import fare.FareFormatter
import farequote.FareQuote
import faresummary.FareSummary
import promo.PromoCode

fun formatFare(fareFormatter: FareFormatter, fareQuote: FareQuote?): FareSummary {
    // A null quote gives a default FareSummary instead of null.
    return fareQuote?.let { fareFormatter.format(fareQuote) } ?: FareSummary()
}

fun AndroidViewModel.formatPromoInput(priceFormatter: DoubleFormatter, percentFormatter: IntegerFormatter, promoCode: PromoCode?, isProcessing: Boolean): PromoInputState<String> {
    // Absolute discounts use the price formatter. Percentages are converted with toInt and use the
    // integer formatter, and any other discount type gives no amount.
    val amount = promoCode?.amount?.let {
        when (it.type) {
            DiscountType.AbsoluteValue -> {
                priceFormatter.format(promoCode.amount?.amountAsType)
            }
            DiscountType.Percentage -> {
                percentFormatter.format(promoCode.amount?.amountAsType?.toInt())
            }
            else -> {
                null
            }
        }
    }

    val discountString = amount?.let {
        this.formatString(R.string.promo_code_reduction_input, it)
    }

    // The flag is true only while processing and only with a non-empty discount string.
    return PromoInputState(discountString, !discountString.isNullOrEmpty() && isProcessing)
}
