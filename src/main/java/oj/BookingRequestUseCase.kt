package oj

import ui.PairingResult

/** Books the paired ride, paid with the current booking's payment method. */
interface BookingRequestUseCase {
    suspend fun request(): PairingResult
}
