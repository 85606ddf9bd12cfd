package app.analytics

import analytics.AnalyticsEvent

/** delivery:schedule_shown, the delivery's schedule is shown. */
object ScheduleDeliveryScreenEvent : AnalyticsEvent("schedule_shown", "delivery")
