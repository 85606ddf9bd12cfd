package messages

import analytics.AnalyticsEvent

// The payment authorization screen's events (app.paymentauth.PaymentAuthorizationViewModel).

/** payment_authorization:refreshed, the screen reads the authorization again. */
object RefreshMessage : AnalyticsEvent("refreshed", "payment_authorization")

/** payment_authorization:error_shown */
object GenericErrorMessage : AnalyticsEvent("error_shown", "payment_authorization")
