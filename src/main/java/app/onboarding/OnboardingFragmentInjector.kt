package app.onboarding

/**
 * Injector of the fragment component for the onboarding's step fragments.
 */
interface OnboardingFragmentInjector {
    fun inject(fragment: OnboardingTermsFragment)

    fun inject(fragment: OnboardingNamesFragment)

    fun inject(fragment: OnboardingEmailFragment)

    fun inject(fragment: OnboardingPaymentFragment)
}
