package app.prebookevents

import analytics.AnalyticsEvent

/**
 * pre_book:pre_book_screen_viewed
 */
object PreBookScreenViewed : AnalyticsEvent("pre_book_screen_viewed", "pre_book")
