package analytics

// The tip menus' events (app.settip).

/** tip:custom_tip_viewed */
object PageViewEvent : AnalyticsEvent("custom_tip_viewed", "tip")

/** tip:tip_save_selected */
object TipSavedEvent : AnalyticsEvent("tip_save_selected", "tip")

/** tip:tip_saved */
object TipSavedSuccessEvent : AnalyticsEvent("tip_saved", "tip")

/** tip:tip_save_failed */
object TipSavedFailedEvent : AnalyticsEvent("tip_save_failed", "tip")

/** tip:tip_updated */
object TipUpdatedEvent : AnalyticsEvent("tip_updated", "tip")

/** tip:tip_update_failed */
object TipUpdateErrorEvent : AnalyticsEvent("tip_update_failed", "tip")

/** tip:tips_refreshed */
object RefreshEvent : AnalyticsEvent("tips_refreshed", "tip")

/** tip:in_ride_tip_viewed */
object TrackPageViewEvent : AnalyticsEvent("in_ride_tip_viewed", "tip")
