package authentication

import errors.AppError

/**
 * Outcome of a login step (see repository.LoginRepository).
 */
sealed class LoginResult {
    /** The authorization request was started; its answer comes back as a redirect. */
    data object Success : LoginResult()
    /** Signed in as a passenger whose profile is complete (given and family name known). */
    data object Verified : LoginResult()
    /** Signed in, but the passenger has not completed onboarding (no given or family name yet). */
    data object Authenticated : LoginResult()
    /**
     * The redirect was taken in but brought neither tokens nor an error to show (the passenger
     * closed the sign-in page, or no answer came back).
     */
    data object Accepted : LoginResult()
    data object TooManyAttempts : LoginResult()
    data object ChallengeExpired : LoginResult()
    data object CorporationDoesNotExist : LoginResult()
    data class Error(val error: AppError? = null) : LoginResult()
}
