package events

import analytics.AnalyticsEvent

/**
 * about:privacy_policy_clicked
 */
object PrivacyPolicyClickedEvent : AnalyticsEvent("privacy_policy_clicked", "about")
