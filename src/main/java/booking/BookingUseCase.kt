package booking

import result.Result

/** Confirms the current booking once the bank has taken its payment authorization. */
interface BookingUseCase {
    suspend fun confirm(): Result<Unit>
}
