package events

import analytics.AnalyticsEvent

/**
 * email:email_verified
 */
object EmailVerifiedEvent : AnalyticsEvent("email_verified", "email")
