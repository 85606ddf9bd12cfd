package app.booking.message

/** A message as the chat draws it (the flight's): up to three lines, and what a tap on it does (none when null). */
data class FlightDetails(
    val title: String? = null,
    val body: String? = null,
    val footer: String? = null,
    val onClick: (() -> Unit)? = null,
)
