package events

import analytics.AnalyticsEvent

/**
 * email:save_email_succeeded
 */
object SaveEmailSucceededEvent : AnalyticsEvent("save_email_succeeded", "email")
