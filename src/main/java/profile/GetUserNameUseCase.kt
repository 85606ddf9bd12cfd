package profile

import result.Result

/** The signed-in passenger's name, which a delivery's recipient name starts from. */
interface GetUserNameUseCase {
    suspend fun getName(): Result<String>
}
