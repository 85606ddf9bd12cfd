package events

import analytics.AnalyticsEvent

/**
 * email:save_email_requested
 */
object SaveEmailRequestedEvent : AnalyticsEvent("save_email_requested", "email")
