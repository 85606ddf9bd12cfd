package analytics

/**
 * edit_names:edit_names_viewed
 */
object EditNamesScreenEvent : AnalyticsEvent("edit_names_viewed", "edit_names")
