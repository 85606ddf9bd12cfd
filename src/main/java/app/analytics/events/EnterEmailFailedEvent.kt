package app.analytics.events

import analytics.AnalyticsEvent

/**
 * enter_email:enter_email_failed
 */
object EnterEmailFailedEvent :
    AnalyticsEvent("enter_email_failed", "enter_email")
