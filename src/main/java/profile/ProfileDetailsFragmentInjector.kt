package profile

/**
 * Injector of the fragment component for the account's ProfileDetailsFragment.
 */
interface ProfileDetailsFragmentInjector {
    fun inject(fragment: ProfileDetailsFragment)
}
