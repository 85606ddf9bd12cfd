package events

import analytics.AnalyticsEvent

/**
 * about:about_viewed
 */
object AboutRefreshedEvent : AnalyticsEvent("about_viewed", "about")
