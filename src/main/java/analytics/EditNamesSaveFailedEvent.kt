package analytics

/**
 * edit_names:save_names_failed
 */
object EditNamesSaveFailedEvent : AnalyticsEvent("save_names_failed", "edit_names")
