package app.model

/**
 * What the map draws at a place of the ride: an address bubble ([LocationSlot]), a numbered stop
 * ([WaypointItem]), a pin ([PinItem]) or the calendar mark of a booking for later ([CalendarItem]).
 */
interface MapMarker

/** A pin at a place, drawn with its own image when it has one. */
data class PinItem(val image: IconModel? = null) : MapMarker

/** The calendar mark that a booking for later shows on the map. */
data object CalendarItem : MapMarker

/** A stop on the way, drawn as its number in the route ([index], counted from 1). */
data class WaypointItem(val index: Int) : MapMarker
