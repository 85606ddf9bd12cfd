package auth

/**
 * Fills the sign-in activity's injected members.
 */
interface LoginActivityInjector {
    fun inject(activity: LoginActivity)
}
