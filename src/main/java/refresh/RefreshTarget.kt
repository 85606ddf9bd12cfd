package refresh

import analytics.AnalyticsEvent

/** A screen that reports each time it is shown again, with the analytics event it sends then. */
enum class RefreshTarget(val event: AnalyticsEvent) {
    PAIRING_CODE_VALIDATION(AnalyticsEvent("code_validation_viewed", "pairing")),
}
