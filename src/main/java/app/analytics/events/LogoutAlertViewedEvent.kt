package app.analytics.events

import analytics.AnalyticsEvent

/**
 * login:logout_alert_viewed
 */
object LogoutAlertViewedEvent : AnalyticsEvent("logout_alert_viewed", "login")
