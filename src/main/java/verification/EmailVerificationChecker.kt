package verification

import profile.ProfileRepository
import result.Result

/** Tells whether the passenger's e-mail address is verified, as the backend knows now. */
class EmailVerificationChecker(private val repository: ProfileRepository) {
    suspend fun isEmailVerified(): Result<Boolean> = repository.isEmailVerified()

    /** [isEmailVerified], under the name the profile screen runs it by. */
    suspend fun execute(): Result<Boolean> = isEmailVerified()
}
