package app.domain.fleets

import app.domain.offer.Fleets
import errors.AppError

/**
 * The fleets for the booking's route: [Loaded] (possibly none), [Unavailable] when no fleet covers
 * the route, or [Failed].
 */
sealed class FleetsResult {
    data class Loaded(val data: Fleets) : FleetsResult()
    object Unavailable : FleetsResult()
    data class Failed(val error: AppError? = null) : FleetsResult()

    // The same cases under the names the delivery offer reads them by.
    typealias Success = Loaded
    typealias EmptyResult = Unavailable
    // And as the pre-booking edit reads them.
    typealias Error = Failed
    typealias Empty = Unavailable
}
