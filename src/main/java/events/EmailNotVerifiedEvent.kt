package events

import analytics.AnalyticsEvent

/**
 * email:email_not_verified
 */
object EmailNotVerifiedEvent : AnalyticsEvent("email_not_verified", "email")
