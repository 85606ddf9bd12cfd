package app.offerselection

import app.domain.offer.Offer
import offerrepository.OfferRepository
import result.PaymentOutcome

/** Saves the offer the passenger has on the sheet as the current booking's offer (none when null). */
class SavePreferredOfferUseCase(private val offers: OfferRepository) {
    suspend operator fun invoke(offer: Offer?): PaymentOutcome = offers.saveOffer(offer)
}
