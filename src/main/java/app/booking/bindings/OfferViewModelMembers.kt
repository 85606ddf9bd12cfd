package app.booking.bindings

import androidx.lifecycle.viewModelScope
import app.domain.offer.Fleet
import app.offer.FetchCouponContinuation
import app.offer.OfferViewModelImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ry.p0_2

// The offer sheet view model's members under the names the bindings use.

/** The offer the passenger picked, until the selection is redone. */
var OfferViewModelImpl.selectedOfferId: String?
    get() = pendingOfferId
    set(value) {
        pendingOfferId = value
    }

/** The offer saved on the booking, which the sheet selects again. */
var OfferViewModelImpl.lastSelectedOfferId: String?
    get() = preferredOfferId
    set(value) {
        preferredOfferId = value
    }

/** The fleet whose offers are shown. */
val OfferViewModelImpl.offerList: Fleet? get() = selectedFleet

/** Saves the selected offer as the booking's offer. */
fun OfferViewModelImpl.updateSelectedOffer(): Job = viewModelScope.launch(p0_2.b) { savePreferredOffer(selectedOffer) }

/** Reads the promo code applied to the booking. */
suspend fun OfferViewModelImpl.fetchCoupon() = FetchCouponContinuation(this).invoke()

/** The notes were saved: the notes option shows them as added. */
fun OfferViewModelImpl.onNotesSubmitted() = fetchBookingNotes()

/** A payment method was chosen: it is read from the booking again. */
suspend fun OfferViewModelImpl.applySelectedPaymentMethod() = fetchPaymentMethod()

fun OfferViewModelImpl.onSelectedPaymentMethodApplied() = updateOffers()
