package rating

import result.PaymentOutcome

/** Sends the passenger's rating of a ride. */
interface RatingRepository {
    /** Rates [bookingId] with [rating] stars (1 to 5) and [comment]; the backend refuses a rating without stars. */
    suspend fun sendRating(bookingId: String, rating: Float, comment: String): PaymentOutcome
}
