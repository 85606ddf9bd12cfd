package events

import analytics.AnalyticsEvent

/**
 * about:fleet_feedback_clicked
 */
object FleetFeedbackClickedEvent : AnalyticsEvent("fleet_feedback_clicked", "about")
