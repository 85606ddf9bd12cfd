package addressselection

import booking.BookingRepository
import booking.currentDraft
import com.belronex.core.domain.model.address.DomainAddress
import errors.AppError
import result.Result

/** The addresses of the booking that [bookings] holds (the pre-booking being edited): pickup, destination and vias. */
class BookingAddressResolver(private val bookings: BookingRepository) {
    suspend fun getSelection(): Result<AddressSelection> = bookings.currentDraft()
        ?.let { Result.Success(AddressSelection(it.pickup, it.destination, it.vias)) }
        ?: Result.Error(AppError("no booking"))

    /** The booking itself (its pickup time, offer): null when there is none. */
    suspend fun getBooking() = bookings.currentDraft()
}

/** A booking's addresses as chosen. */
data class AddressSelection(val pickup: DomainAddress?, val destination: DomainAddress?, val vias: List<DomainAddress>?)
