package events

import analytics.AnalyticsEvent

/**
 * profile:logout_succeeded
 */
object LogoutSuccessEvent : AnalyticsEvent("logout_succeeded", "profile")
