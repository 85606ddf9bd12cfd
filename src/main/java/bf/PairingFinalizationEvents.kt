package bf

import analytics.AnalyticsEvent

/** pair_pay:booking_sent, a paired ride was booked. */
object PairingBookingSentEvent : AnalyticsEvent("booking_sent", "pair_pay")

/** pair_pay:dismiss_cancelled, the passenger kept the pair and pay offer. */
object PairingCancelShownEvent : AnalyticsEvent("dismiss_cancelled", "pair_pay")

/** pair_pay:dismiss_prompt_viewed, the prompt to leave the offer showed. */
object PairingConfirmDismissShownEvent : AnalyticsEvent("dismiss_prompt_viewed", "pair_pay")

/** pair_pay:booking_error, booking the paired ride failed. */
object PairingFinalizationErrorEvent : AnalyticsEvent("booking_error", "pair_pay")

/** pair_pay:offer_viewed, the offer's price is loaded for the passenger. */
object WantToLoadPriceModelEvent : AnalyticsEvent("offer_viewed", "pair_pay")
