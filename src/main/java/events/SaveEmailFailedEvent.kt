package events

import analytics.AnalyticsEvent

/**
 * email:save_email_failed
 */
object SaveEmailFailedEvent : AnalyticsEvent("save_email_failed", "email")
