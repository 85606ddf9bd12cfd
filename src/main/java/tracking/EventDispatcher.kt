package tracking

import analytics.AnalyticsEvent

/** Sends analytics events. */
interface EventDispatcher {
    fun send(event: AnalyticsEvent)

    /** [send], under the name the home map logs its events by. */
    fun log(event: AnalyticsEvent) = send(event)

    /** The passenger has confirmed the addresses chosen on the address search. */
    fun onSelectionConfirmed() = send(AddressSelectionConfirmedEvent)
}

/** The passenger confirmed the addresses of the address search. */
object AddressSelectionConfirmedEvent : AnalyticsEvent("selection_confirmed", "addresses")
