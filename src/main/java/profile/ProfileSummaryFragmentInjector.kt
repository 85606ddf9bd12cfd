package profile

/**
 * Injector of the fragment component for this screen's fragment; that fragment is not part of the app yet.
 */
interface ProfileSummaryFragmentInjector
