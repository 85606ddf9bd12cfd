/*
 * Lets callers name the event dispatcher AnalyticsTracker; both are one type.
 */
package tracking

typealias AnalyticsTracker = tracking.EventDispatcher
