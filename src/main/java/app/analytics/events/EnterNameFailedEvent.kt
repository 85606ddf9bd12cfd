package app.analytics.events

import analytics.AnalyticsEvent

/**
 * enter_name:enter_name_failed
 */
object EnterNameFailedEvent :
    AnalyticsEvent("enter_name_failed", "enter_name")
