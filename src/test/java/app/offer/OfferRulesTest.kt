package app.offer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.base.fareNote
import app.format.PercentageFormatter
import app.format.PriceFormatter
import app.ui.bookingitems.formatFare
import app.ui.bookingitems.formatPromoInput
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import common.PromoInputState
import discount.DiscountType
import fare.FareFormatter
import fare.FareQuote
import fare.FareType
import faresummary.FareSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import promo.PromoCode

/** The rules the offer sheet's fares and discounts are written by (currency: the app's, EUR). */
@RunWith(RobolectricTestRunner::class)
class OfferRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val fares = FareFormatter(app, PriceFormatter(app))
    private val viewModel = AndroidViewModel(app)

    private fun discount(amount: Double, type: DiscountType, processing: Boolean = true) =
        viewModel.formatPromoInput(PriceFormatter(app), PercentageFormatter(app), PromoCode("P", monetaryAmount = DomainMonetaryAmount(amount, type)), processing)

    @Test
    fun aFareShowsItsAmountOrRangeAndHowFirmItIs() {
        assertEquals(FareSummary("€12.50", "Fixed fare"), formatFare(fares, FareQuote(12.5)))
        assertEquals(FareSummary("€8.00", "Estimated fare"), formatFare(fares, FareQuote(8.0, fareType = FareType.ESTIMATED)))
        assertEquals(FareSummary("€10.00 – €12.50", "Fare range"), formatFare(fares, FareQuote(10.0, 12.5, FareType.RANGE)))
        // A range without its upper end shows its lower end; a fixed fare ignores an upper end.
        assertEquals("€10.00", formatFare(fares, FareQuote(10.0, fareType = FareType.RANGE)).price)
        assertEquals("€10.00", formatFare(fares, FareQuote(10.0, 12.5, FareType.FIXED)).price)
        assertEquals(FareSummary(), formatFare(fares, null))
    }

    @Test
    fun onlyAFareThatIsNotFixedHasANote() {
        assertNull(fareNote(app, FareQuote(5.0)))
        assertEquals("The final fare depends on the trip", fareNote(app, FareQuote(5.0, fareType = FareType.ESTIMATED)))
        assertEquals("The final fare depends on the trip", fareNote(app, FareQuote(5.0, 6.0, FareType.RANGE)))
        assertNull(fareNote(app, null))
    }

    @Test
    fun aPromoCodesDiscountShowsAsMoneyOrAWholePercentWhileItsOfferIsSelected() {
        assertEquals(PromoInputState("€5.00 off", true), discount(5.0, DiscountType.AMOUNT))
        // A percentage is cut to a whole number, not rounded.
        assertEquals(PromoInputState("12% off", true), discount(12.9, DiscountType.PERCENTAGE))
        assertEquals(PromoInputState("12% off", false), discount(12.9, DiscountType.PERCENTAGE, processing = false))
        assertEquals(PromoInputState<String>(null, false), discount(3.0, DiscountType.UNKNOWN))
        assertEquals(
            PromoInputState<String>(null, false),
            viewModel.formatPromoInput(PriceFormatter(app), PercentageFormatter(app), null, true)
        )
    }
}
