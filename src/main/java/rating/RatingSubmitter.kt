/*
 * Sends a rating in the view model's scope on the IO dispatcher. It shows loading before launching
 * and clears it through a completion handler. The result decides which callbacks run before the
 * dismiss and next-rating check.
 */
package rating

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.PaymentOutcome

class RatingSubmitter(private val viewModel: RatingViewModel) : (String, Float) -> Unit {
    override fun invoke(bookingId: String, rating: Float) {
        // Read comment at the time of submission
        val comment = viewModel.commentState.value.comment
        viewModel.isLoading.postValue(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val result = viewModel.ratingRepository.sendRating(bookingId, rating, comment)
            // A result that is neither Success nor Failure skips both branches but still reaches
            // the calls below.
            if (result is PaymentOutcome.Success) {
                val booking = viewModel.ratedBooking
                if (booking != null) {
                    viewModel.bookingEvents.emit(booking)
                }
                viewModel.onRatingSent()
            } else if (result is PaymentOutcome.Failure) {
                viewModel.onRatingFailed()
            }
            // These three run in this order after every returned result. If sendRating throws,
            // they are skipped.
            viewModel.onRatingHandled()
            viewModel.dismiss()
            viewModel.checkNextRating()
        }.invokeOnCompletion(OnCompleteRatingSubmission(viewModel))
    }
}

class OnCompleteRatingSubmission(private val viewModel: RatingViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The completion handler runs on normal finish, exception or cancellation, so loading is
        // always cleared.
        viewModel.isLoading.postValue(false)
    }
}
