package rj

/** The app's analytics events sender, under the name the pair and pay offer takes it. */
typealias Analytics = tracking.EventDispatcher
