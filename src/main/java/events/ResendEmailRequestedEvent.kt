package events

import analytics.AnalyticsEvent

/**
 * email:resend_email_requested
 */
object ResendEmailRequestedEvent : AnalyticsEvent("resend_email_requested", "email")
