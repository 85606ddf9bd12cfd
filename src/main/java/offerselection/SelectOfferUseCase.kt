package offerselection

import booking.BookingRepository
import booking.currentDraft
import com.belronex.core.domain.model.booking.DomainOffer

/** Puts [offer] on the booking that [bookings] holds (null takes it off). */
class SelectOfferUseCase(private val bookings: BookingRepository) {
    suspend fun select(offer: DomainOffer?) {
        val draft = bookings.currentDraft() ?: return
        bookings.updateBooking(draft.copy(offer = offer))
    }
}
