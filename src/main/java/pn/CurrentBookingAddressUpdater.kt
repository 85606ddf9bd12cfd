/*
 * Writes a pickup or drop-off address into the draft of a booking that is not yet placed, taken
 * from BookingRepository, then returns the outcome of passing that draft to BookingUpdater.
 */
package pn

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import result.PaymentOutcome
import gk.BookingRepository
import kn.BookingUpdater
import to.DropOff
import to.Pickup
import wi.BookingState
import yn.AppError

/**
 * updates current booking with values from field values
 */
class CurrentBookingAddressUpdater(
    private val bookingRepository: BookingRepository,
    private val bookingUpdater: BookingUpdater
) : BookingAddressUpdater {

    override suspend fun updateAddress(
        type: AddressFieldType?,
        address: DomainAddress,
    ): PaymentOutcome {
        val bookingState = bookingRepository.getBooking()
        if (bookingState !is BookingState.NotPlacedBooking) {
            // Any state other than NotPlacedBooking fails here and nothing is updated.
            return PaymentOutcome.OutcomeFailure(AppError("Can only update addresses on a NotPlacedBooking"))
        }
        val newBooking = bookingState.draft
        // A null type, or one that is neither Pickup nor DropOff, leaves the draft unchanged, yet
        // it is still sent to updateBooking.
        type?.let {
            when (type) {
                is Pickup -> {
                    newBooking.pickupAddress = address
                }
                is DropOff -> {
                    newBooking.dropOffAddress = address
                }
                else -> {}
            }
        }
        return bookingUpdater.updateBooking(newBooking)
    }
}
