package app.analytics.events

import analytics.AnalyticsEvent

/**
 * login:login_viewed
 */
object LoginViewedEvent : AnalyticsEvent("login_viewed", "login")
