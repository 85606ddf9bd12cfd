package tracking

import analytics.AnalyticsEvent

// The offer sheet's analytics events of fares, errors and Google Pay.
object FareFetchedEvent : AnalyticsEvent("fare_fetched", "offer")
object ErrorShownEvent : AnalyticsEvent("error_shown", "offer")
object NativePayDialogAcceptedEvent : AnalyticsEvent("native_pay_prompt_accepted", "offer")
object NativePaySetEvent : AnalyticsEvent("native_pay_set", "offer")
object NativePaySetFailedEvent : AnalyticsEvent("native_pay_set_failed", "offer")
