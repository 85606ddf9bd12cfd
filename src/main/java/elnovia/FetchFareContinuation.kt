package elnovia

import result.Result

/**
 * Loads the fare quote into [viewModel]; a failed request leaves it null.
 */
internal suspend fun fetchFare(viewModel: WaitingConfirmationViewModel) {
    // Replaces any earlier quote, with null when the request fails.
    viewModel.fareQuote = when (val res = viewModel.fareRepository.fetchFare()) {
        is Result.ResultSuccess -> res.data
        is Result.ResultError -> null
    }
}
