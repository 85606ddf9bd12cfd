package platform

/** The app's current-activity tracker, under the name the pairing coordinator takes it. */
typealias ActivityProvider = provider.ActivityProvider
