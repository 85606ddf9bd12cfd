package com.belronex.core.domain.model.calendar

import java.time.ZonedDateTime

/** A calendar entry for a booking: its title, its pickup time, where it starts and where it goes. */
data class DomainEvent(
    val title: String,
    val startTime: ZonedDateTime,
    val location: String? = null,
    val description: String? = null,
)
