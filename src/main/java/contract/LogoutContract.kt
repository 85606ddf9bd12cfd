package contract

import result.PaymentOutcome

/**
 * Actions on the passenger's logout.
 */
interface LogoutContract {
    fun clearSession(): PaymentOutcome
}
