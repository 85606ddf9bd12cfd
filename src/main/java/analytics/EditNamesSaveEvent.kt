package analytics

/**
 * edit_names:save_names_clicked
 */
object EditNamesSaveEvent : AnalyticsEvent("save_names_clicked", "edit_names")
