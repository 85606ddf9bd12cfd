package tracking

import analytics.AnalyticsEvent

/** Sends analytics events. */
interface EventDispatcher {
    fun send(event: AnalyticsEvent)

    /** [send], under the name the about and onboarding screens call it by. */
    fun dispatch(event: AnalyticsEvent) = send(event)

    /** [send], under the name the side menu calls it by. */
    fun handle(event: AnalyticsEvent) = send(event)
}
