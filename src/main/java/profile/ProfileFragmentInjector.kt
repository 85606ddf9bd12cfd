package profile

/**
 * Injector of the fragment component for the account's ProfileFragment.
 */
interface ProfileFragmentInjector {
    fun inject(fragment: ProfileFragment)
}
