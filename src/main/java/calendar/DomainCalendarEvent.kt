package calendar

/** [com.belronex.core.domain.model.calendar.DomainEvent], under the name this package's callers use. */
typealias DomainCalendarEvent = com.belronex.core.domain.model.calendar.DomainEvent
