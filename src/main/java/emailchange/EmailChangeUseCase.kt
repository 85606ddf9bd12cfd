package emailchange

import profile.ProfileRepository
import result.PaymentOutcome

/** Sets the passenger's e-mail address; the backend sends the address its verification mail. */
class EmailChangeUseCase(private val repository: ProfileRepository) {
    suspend fun changeEmail(email: String): PaymentOutcome = repository.changeEmail(email)
}
