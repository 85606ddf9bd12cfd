/*
 * Read-only streams of the offer sheet, which OfferScreenState maps into screen models. There,
 * null fleets become an empty list, a null button keeps the last one, and a null banner or offer
 * clears its view.
 */
package app.offer

import androidx.lifecycle.LiveData
import app.ui.booking.BannerState
import app.ui.booking.BookButtonState
import app.ui.booking.OptionItem
import app.ui.offer.FleetItem
import app.ui.offer.OfferItem
import app.ui.payment.PaymentMethodContent

/** What the offer sheet shows of its view model. */
interface OfferViewModel {
    fun observeFleets(): LiveData<List<FleetItem>?>

    fun observeOptions(): LiveData<List<OptionItem>>

    fun observePaymentMethod(): LiveData<PaymentMethodContent?>

    fun observeBookButton(): LiveData<BookButtonState?>

    fun observeBanner(): LiveData<BannerState?>

    fun observeSelectedOffer(): LiveData<OfferItem?>
}
