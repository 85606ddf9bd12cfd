package app.offer.pricing

import androidx.lifecycle.AndroidViewModel
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.ui.bookingitems.formatPromoInput
import common.PromoInputState
import fare.FareFormatter
import fare.FareQuote
import faresummary.FareSummary
import promo.PromoCode

/** [fare] as the offer sheet shows it; empty without a fare. */
fun formatFare(fareFormatter: FareFormatter, fare: FareQuote?): FareSummary =
    app.ui.bookingitems.formatFare(fareFormatter, fare)

/** The discount of the applied [promo], shown on the offer while it is [isSelected]. */
fun AndroidViewModel.promoDiscount(
    priceFormatter: DoubleFormatter,
    percentFormatter: IntegerFormatter,
    promo: PromoCode?,
    isSelected: Boolean,
): PromoInputState<String> = formatPromoInput(priceFormatter, percentFormatter, promo, isSelected)
