package events

import analytics.AnalyticsEvent

/**
 * profile:delete_account_clicked
 */
object DeleteAccountClickedEvent : AnalyticsEvent("delete_account_clicked", "profile")
