package auth

import contract.LogoutContract
import result.PaymentOutcome
import storage.KeyValueStore

/**
 * Implementation for LogoutContract interface.
 *
 * This class is used for actions related to user's logout.
 */
class LogoutHandler(
    private val store: KeyValueStore,
    private val userRepository: UserRepository
) : LogoutContract {
    override fun clearSession(): PaymentOutcome {
        // Writing null to both keys drops the user id and its account ids in one step.
        store.put("LOGGED_IN_USER_ID", null)
        store.put("LOGGED_IN_ACCOUNT_IDS", null)
        return PaymentOutcome.EmptyOutcome
    }
}
