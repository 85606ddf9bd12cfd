package events

import analytics.AnalyticsEvent

/**
 * profile:logout_failed
 */
object LogoutFailureEvent : AnalyticsEvent("logout_failed", "profile")
