package lifecycle

/** The app's current-activity tracker, under the name Google Pay's data source takes it. */
typealias ActivityProvider = provider.ActivityProvider
