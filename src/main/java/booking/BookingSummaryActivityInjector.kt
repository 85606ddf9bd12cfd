package booking

/**
 * Injector of the activity component for this screen's activity; that activity is not part of the app yet.
 */
interface BookingSummaryActivityInjector
