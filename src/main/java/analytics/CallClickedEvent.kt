package analytics

/**
 * menu:call_clicked
 */
object CallClickedEvent : AnalyticsEvent("call_clicked", "menu")
