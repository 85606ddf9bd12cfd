package analytics.delivery

import analytics.AnalyticsEvent

/** delivery:form_shown, the delivery order form is shown. */
object DeliveryFormShownEvent : AnalyticsEvent("form_shown", "delivery")

/** delivery:request_tapped, the passenger confirms a delivery as soon as possible. */
object DeliveryRequestTappedEvent : AnalyticsEvent("request_tapped", "delivery")

/** delivery:requested, a delivery as soon as possible is taken. */
object DeliveryRequestedEvent : AnalyticsEvent("requested", "delivery")

/** delivery:request_failed, a delivery as soon as possible is refused. */
object DeliveryRequestFailedEvent : AnalyticsEvent("request_failed", "delivery")

/** delivery:scheduled_request_tapped, the passenger confirms a scheduled delivery. */
object ScheduledDeliveryRequestTappedEvent : AnalyticsEvent("scheduled_request_tapped", "delivery")

/** delivery:scheduled_requested, a scheduled delivery is taken. */
object ScheduledDeliveryRequestedEvent : AnalyticsEvent("scheduled_requested", "delivery")

/** delivery:scheduled_request_failed, a scheduled delivery is refused. */
object ScheduledDeliveryRequestFailedEvent : AnalyticsEvent("scheduled_request_failed", "delivery")
