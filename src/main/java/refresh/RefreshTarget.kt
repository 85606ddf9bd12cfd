package refresh

import analytics.AnalyticsEvent

/** What a refresh reloads from the backend, or a screen that reports (with [event]) each time it is shown again. */
enum class RefreshTarget(val event: AnalyticsEvent? = null) {
    PROFILE,
    PAIRING_CODE_VALIDATION(AnalyticsEvent("code_validation_viewed", "pairing")),
}
