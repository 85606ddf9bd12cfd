package about

/**
 * Injector of the fragment component for the about screen's fragment (AboutFragment).
 */
interface AboutFragmentInjector {
    fun inject(fragment: AboutFragment)
}
