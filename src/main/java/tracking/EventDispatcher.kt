package tracking

import analytics.AnalyticsEvent

/** Sends analytics events. */
interface EventDispatcher {
    fun send(event: AnalyticsEvent)

    /** [send], under the name the home map logs its events by. */
    fun log(event: AnalyticsEvent) = send(event)

    /** The passenger has confirmed the addresses chosen on the address search. */
    fun onSelectionConfirmed() = send(AddressSelectionConfirmedEvent)

    /** [send], under the name the about and onboarding screens call it by. */
    fun dispatch(event: AnalyticsEvent) = send(event)

    /** [send], under the name the side menu calls it by. */
    fun handle(event: AnalyticsEvent) = send(event)
}

/** The passenger confirmed the addresses of the address search. */
object AddressSelectionConfirmedEvent : AnalyticsEvent("selection_confirmed", "addresses")
