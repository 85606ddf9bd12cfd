package tracking

import analytics.AnalyticsEvent

/** pairing:code_submitted, the passenger sends the pairing code for validation. */
object ValidationTrackingEvent : AnalyticsEvent("code_submitted", "pairing")

/** pairing:code_resend_tapped, the passenger asks for a new pairing code. */
object ResendTrackingEvent : AnalyticsEvent("code_resend_tapped", "pairing")
