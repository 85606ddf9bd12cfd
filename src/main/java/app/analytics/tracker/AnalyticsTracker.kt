package app.analytics.tracker

/** The app's analytics sender (tracking.EventDispatcher) under the name the offer sheet uses. */
typealias AnalyticsTracker = tracking.EventDispatcher
