package trackingevents

import analytics.AnalyticsEvent

/** payment_methods:primary_action_tapped, the payment method list's main button. */
object PrimaryActionEvent : AnalyticsEvent("primary_action_tapped", "payment_methods")

/** payment_methods:secondary_action_tapped, the payment method list's second button. */
object SecondaryActionEvent : AnalyticsEvent("secondary_action_tapped", "payment_methods")
