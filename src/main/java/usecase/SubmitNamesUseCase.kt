package usecase

import profile.ProfileRepository
import result.PaymentOutcome
import user.UserNames

/** Sends the passenger's names, typed in onboarding, to the profile. */
class SubmitNamesUseCase(private val repository: ProfileRepository) {
    suspend fun execute(names: UserNames): PaymentOutcome = repository.saveNames(names)
}
