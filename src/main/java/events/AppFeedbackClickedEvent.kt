package events

import analytics.AnalyticsEvent

/**
 * about:app_feedback_clicked
 */
object AppFeedbackClickedEvent : AnalyticsEvent("app_feedback_clicked", "about")
