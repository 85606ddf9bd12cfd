package events

import analytics.AnalyticsEvent

/**
 * profile:logout_clicked
 */
object LogoutClickedEvent : AnalyticsEvent("logout_clicked", "profile")
