package bookingitems

import androidx.lifecycle.AndroidViewModel
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.ui.bookingitems.formatPromoInput
import common.PromoInputState
import fare.FareFormatter
import fare.FareQuote
import faresummary.FareSummary
import promo.PromoCode

/** [quote] as the vehicle list shows it; empty without a quote. */
fun FareFormatter.formatFare(quote: FareQuote?): FareSummary = app.ui.bookingitems.formatFare(this, quote)

/** The discount label of [promoData] on a vehicle, shown when [fixedPrice]. */
fun toPromoLabeling(
    ctx: AndroidViewModel,
    priceFormatter: DoubleFormatter,
    percentFormatter: IntegerFormatter,
    promoData: PromoCode?,
    fixedPrice: Boolean,
): PromoInputState<String> = ctx.formatPromoInput(priceFormatter, percentFormatter, promoData, fixedPrice)
