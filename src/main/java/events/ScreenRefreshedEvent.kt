package events

import analytics.AnalyticsEvent

/**
 * email:email_viewed
 */
object ScreenRefreshedEvent : AnalyticsEvent("email_viewed", "email")
