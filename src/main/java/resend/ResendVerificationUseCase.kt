package resend

import profile.ProfileRepository
import result.PaymentOutcome

/** Has the backend send the e-mail address's verification mail again. */
class ResendVerificationUseCase(private val repository: ProfileRepository) {
    suspend fun resendVerification(): PaymentOutcome = repository.resendVerification()
}
