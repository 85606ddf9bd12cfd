package app.analytics.events

import analytics.AnalyticsEvent

/**
 * enter_name:enter_name_viewed
 */
object EnterNameViewedEvent :
    AnalyticsEvent("enter_name_viewed", "enter_name")
