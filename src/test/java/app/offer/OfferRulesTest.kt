/*
 * Calls the offer sheet's formatting functions directly, with Robolectric's Application for
 * resources, without showing any screen. formatFare turns a FareQuote into a FareSummary of price
 * and label; fareNote gives a note or null; formatPromoInput is called on a plain view model;
 * createBookingSummary combines a draft's card, fare and pricing. Every result is compared to the
 * exact text the app's resources give.
 */
package app.offer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.base.fareNote
import app.format.DateTimeWithTimeFormatter
import app.format.PercentageFormatter
import app.format.PriceFormatter
import app.payment.CardBrand
import app.ui.bookingitems.createBookingSummary
import app.ui.bookingitems.formatFare
import app.ui.bookingitems.formatPromoInput
import booking.BookingDraft
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.payment.DomainCard
import common.PromoInputState
import discount.DiscountType
import fare.ChargeType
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
    /**
     * One FareFormatter serves every fare check, built on a PriceFormatter of the same
     * application.
     */
    private val fares = FareFormatter(app, PriceFormatter(app))
    /**
     * A plain AndroidViewModel is enough as the receiver of formatPromoInput.
     */
    private val viewModel = AndroidViewModel(app)

    /**
     * Builds a promo code "P" with the given amount and type; processing defaults to true, the
     * state while its offer is selected.
     */
    private fun discount(amount: Double, type: DiscountType, processing: Boolean = true) =
        viewModel.formatPromoInput(PriceFormatter(app), PercentageFormatter(app), PromoCode("P", monetaryAmount = DomainMonetaryAmount(amount, type)), processing)

    @Test
    fun aFareShowsItsAmountOrRangeAndHowFirmItIs() {
        // A quote with no fare type is a fixed fare, shown with two decimals: 12.5 becomes
        // "€12.50".
        assertEquals(FareSummary("€12.50", "Fixed fare"), formatFare(fares, FareQuote(12.5)))
        assertEquals(FareSummary("€8.00", "Estimated fare"), formatFare(fares, FareQuote(8.0, fareType = FareType.ESTIMATED)))
        // A range joins its two ends with an en dash.
        assertEquals(FareSummary("€10.00 – €12.50", "Fare range"), formatFare(fares, FareQuote(10.0, 12.5, FareType.RANGE)))
        // A range without its upper end shows its lower end; a fixed fare ignores an upper end.
        assertEquals("€10.00", formatFare(fares, FareQuote(10.0, fareType = FareType.RANGE)).price)
        assertEquals("€10.00", formatFare(fares, FareQuote(10.0, 12.5, FareType.FIXED)).price)
        // A null quote gives the default FareSummary.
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
        // The second field of PromoInputState follows processing, and a money discount shows as a
        // price.
        assertEquals(PromoInputState("€5.00 off", true), discount(5.0, DiscountType.AMOUNT))
        // A percentage is cut to a whole number, not rounded.
        assertEquals(PromoInputState("12% off", true), discount(12.9, DiscountType.PERCENTAGE))
        assertEquals(PromoInputState("12% off", false), discount(12.9, DiscountType.PERCENTAGE, processing = false))
        // An unknown discount type gives no text and false even while processing, the same as no
        // promo code at all.
        assertEquals(PromoInputState<String>(null, false), discount(3.0, DiscountType.UNKNOWN))
        assertEquals(
            PromoInputState<String>(null, false),
            viewModel.formatPromoInput(PriceFormatter(app), PercentageFormatter(app), null, true)
        )
    }

    @Test
    fun theBookingSummaryNamesTheCardsBrandAndAnAirportFaresFeesInItsFootnote() {
        val dates = DateTimeWithTimeFormatter(app)
        // Each summary uses a Visa card ending in 4242 and the same date formatter for both date
        // arguments.
        fun summary(fare: FareQuote, pricing: DomainBookingPricing? = null) = createBookingSummary(
            app, BookingDraft(paymentMethod = DomainCard("c", last4 = "4242", brand = CardBrand.VISA), pricing = pricing, fareQuote = fare),
            dates, dates, fares,
        )
        val airport = FareQuote(20.0, chargeTypeCode = ChargeType.PRIVATE_AIRPORT_FEE)
        // The payment subtitle joins the brand's name and the last four digits.
        assertEquals("Credit card name visa - •••• 4242", summary(airport).paymentMethod?.subtitle)
        // The fare title joins the price and the fare's label with " - ".
        assertEquals("€20.00 - Fixed fare", summary(airport).fareDetails?.title)
        // A standard fare has no footnote; an airport fare's footnote tells of the fees above zero.
        assertNull(summary(FareQuote(20.0), DomainBookingPricing(cancellationFees = 5.0)).fareDetails?.subtitle)
        val footnote = "Fare footnote description"
        assertEquals(footnote, summary(airport).fareDetails?.subtitle)
        // A fee of zero counts as none, so the footnote stays on its own.
        assertEquals(footnote, summary(airport, DomainBookingPricing(cancellationFees = 0.0)).fareDetails?.subtitle)
        // Only a cancellation fee above zero adds its own paragraph after a blank line.
        assertEquals("$footnote\n\nFare footnote description cancellationfeeonly", summary(airport, DomainBookingPricing(cancellationFees = 5.0, noShowFee = 0.0)).fareDetails?.subtitle)
        assertEquals("$footnote\n\nFare footnote description noshowfeeonly", summary(airport, DomainBookingPricing(noShowFee = 2.0)).fareDetails?.subtitle)
        // With both fees above zero, one combined sentence replaces the two single-fee ones.
        assertEquals("$footnote\n\nFare footnote description noshow cancellationfee", summary(airport, DomainBookingPricing(cancellationFees = 5.0, noShowFee = 2.0)).fareDetails?.subtitle)
    }
}
