/*
 * Builds a lambda that passes each event to addToCalendar on the receiving navigator and returns
 * that call's result.
 */
package app.booking.bindings

import address.AddressFlowNavigator
import com.belronex.core.domain.model.calendar.DomainEvent
import com.belronex.core.result.EmptyResult

internal fun AddressFlowNavigator.AddToCalendarAction(): (DomainEvent) -> EmptyResult = {
    addToCalendar(it)
}
