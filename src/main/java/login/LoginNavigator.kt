package login

/**
 * Where the sign-in leads: [onLoginComplete] once the passenger is signed in, [onDismissLogin] when
 * the sign-in screen is left for the next step.
 */
interface LoginNavigator {
    suspend fun onLoginComplete()

    fun onDismissLogin()
}
