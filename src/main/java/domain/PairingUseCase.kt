package domain

import booking.BookingDraft
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import result.Result

/** The pairing the passenger is making with a vehicle, over their current booking. */
interface PairingUseCase {
    /** Ends the pairing (the passenger left it). */
    suspend fun dismissPairing()

    /** The current booking, with the pairing made for it, if any. */
    suspend fun loadBookingDraft(): Result<PairingDraft>
}

/** A booking and the pairing attached to it (null when it was not booked by pairing). */
data class PairingDraft(val booking: BookingDraft, val attachment: DomainPairingInfo?)
