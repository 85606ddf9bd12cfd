package app.analytics.events

import analytics.AnalyticsEvent

/**
 * enter_email:enter_email_submit_selected
 */
object EnterEmailSubmitSelectedEvent :
    AnalyticsEvent("enter_email_submit_selected", "enter_email")
