package analytics

/** The app's analytics events sender ([tracking.EventDispatcher]), under the name the pairing screens take it. */
typealias AnalyticsTracker = tracking.EventDispatcher
