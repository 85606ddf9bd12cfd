package preauth

/** Releases a booking whose payment could not be authorized: the backend cancels it. */
interface PreAuthUseCase {
    suspend fun run()
}
