package app.analytics

/** An analytics event (analytics.AnalyticsEvent) under the name the offer sheet uses. */
typealias AnalyticsEvent = analytics.AnalyticsEvent
