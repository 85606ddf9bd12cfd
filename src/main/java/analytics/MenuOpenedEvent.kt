package analytics

/**
 * menu:menu_opened
 */
object MenuOpenedEvent : AnalyticsEvent("menu_opened", "menu")
