package delivery

import profile.GetUserNameUseCase
import profile.ProfileRepository
import result.Result

/** The passenger's name as the profile holds it ("first last"). */
class ProfileUserNameUseCase(private val profiles: ProfileRepository) : GetUserNameUseCase {
    override suspend fun getName(): Result<String> = when (val result = profiles.getProfile(false)) {
        is Result.Success -> Result.Success(result.data.displayName())
        is Result.Error -> result
    }
}
