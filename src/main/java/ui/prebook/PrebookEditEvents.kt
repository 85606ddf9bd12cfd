/*
 * The pre-booking edit's analytics events, all under prebook_edit, sent on a vehicle change or
 * when an error or cancel dialog shows.
 */
package ui.prebook

import analytics.AnalyticsEvent

/** What the pre-booking edit tracks. */
object PrebookEditEvents {
    object VehicleTypeChanged : AnalyticsEvent("vehicle_type_changed", "prebook_edit")
    object ValidationErrorShown : AnalyticsEvent("validation_error_shown", "prebook_edit")
    object NoCoverageErrorShown : AnalyticsEvent("no_coverage_error_shown", "prebook_edit")
    object CancelDialogViewed : AnalyticsEvent("cancel_dialog_viewed", "prebook_edit")
}
