/*
 * Wraps a BookingNavigator as a one-argument function: invoking it with a DomainCalendarEvent
 * forwards the event to addToCalendar on the stored receiver and returns the result unchanged.
 */
package bindings

import booking.BookingNavigator
import calendar.DomainCalendarEvent

class AddToCalendarRef(
    receiver: Any?,
) : bw.k_2(
    1,
    receiver,
    BookingNavigator::class.java,
    "addToCalendar",
    "addToCalendar(Lcom/belronex/core/domain/model/calendar/DomainEvent;)Lcom/belronex/core/result/EmptyResult;",
    0,
), aw.l_2<DomainCalendarEvent, Any?> {
    override fun invoke(p0: DomainCalendarEvent): Any? = (receiver as BookingNavigator).addToCalendar(p0)
}
