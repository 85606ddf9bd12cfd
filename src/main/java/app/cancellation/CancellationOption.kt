package app.cancellation

/** Why the passenger cancels: one of the listed reasons, or [OTHER] with a text of their own. */
enum class CancelReason {
    DRIVER_TOO_FAR,
    CHANGED_MY_MIND,
    BOOKED_BY_MISTAKE,
    OTHER,
}

/** A cancellation reason as it is sent: the reason and, for [CancelReason.OTHER], the passenger's text. */
data class CancellationOption(val reason: CancelReason, val text: String? = null)

/** Cancels a booking with a reason. */
interface CancellationRepository {
    /**
     * Cancels with [option]. An error whose message is [REFUSED] means the booking can no longer be
     * cancelled (the passenger is on board, or it has ended).
     */
    suspend fun cancel(option: CancellationOption): result.Result<Unit>

    companion object {
        const val REFUSED = "CANCELLATION_REFUSED"
    }
}
