package analytics

// The promo code list's analytics events.
object PrimaryClickEvent : AnalyticsEvent("code_applied", "promo_codes")
object SecondaryClickEvent : AnalyticsEvent("code_refused", "promo_codes")
object DismissEvent : AnalyticsEvent("code_submitted", "promo_codes")
