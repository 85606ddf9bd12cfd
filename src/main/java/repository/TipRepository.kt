package repository

import result.PaymentOutcome
import result.Result
import tip.TipDetails
import tip.TipSettings

/** The tip of the passenger's current ride, kept on the booking at the backend. */
interface TipRepository {
    /** The ride's tip; [forceRefresh] reads it again rather than the last one read. */
    suspend fun getTip(forceRefresh: Boolean): Result<TipSettings>

    /** Sets [tip] on the ride; the backend refuses an amount or percentage out of its bounds. */
    suspend fun setTip(tip: TipDetails): PaymentOutcome
}
