package profile

/**
 * Injector of the fragment component for the account's ProfileEditFragment.
 */
interface ProfileEditFragmentInjector {
    fun inject(fragment: ProfileEditFragment)
}
