package splash

/**
 * Fills the launcher activity's injected members.
 */
interface SplashActivityInjector {
    fun inject(activity: SplashActivity)
}
