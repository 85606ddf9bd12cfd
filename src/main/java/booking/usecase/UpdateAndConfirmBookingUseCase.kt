/*
 * Saves the booking draft through the repository and, only when that update comes back as an empty
 * outcome, runs the confirmation use case. Either failure is returned as an AppError with its own
 * message.
 */
package booking.usecase

import bookingrepository.BookingRepository
import confirmbooking.ConfirmBookingUseCase
import errors.AppError
import model.BookingDraft
import result.PaymentOutcome
import result.Result

internal class UpdateAndConfirmBookingUseCase(
    private val bookingRepository: BookingRepository,
    private val confirmBookingUseCase: ConfirmBookingUseCase
) : UpdateAndConfirmUseCase {

    override suspend fun updateAndConfirm(book: BookingDraft): Result<BookingDraft> {
        // A failed update returns at once, so confirm is never run for a draft that was not saved.
        when (bookingRepository.updateBooking(book)) {
            is PaymentOutcome.EmptyOutcome -> Unit // OK
            is PaymentOutcome.OutcomeFailure -> return Result.ResultError(
                AppError(message = "Unable to update booking before confirming")
            )
        }

        // confirm takes no argument, and the draft returned comes from its result rather than from
        // the draft passed in.
        return when (val result = confirmBookingUseCase.confirm()) {
            is Result.ResultSuccess -> Result.ResultSuccess(result.data)
            is Result.ResultError -> Result.ResultError(
                AppError(message = "Failed to confirm booking")
            )
        }
    }
}
