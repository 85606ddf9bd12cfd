package app.analytics.events

import analytics.AnalyticsEvent

/**
 * enter_email:enter_email_viewed
 */
object EnterEmailViewedEvent :
    AnalyticsEvent("enter_email_viewed", "enter_email")
