package flight

/** A booking's flight as one line of the edit screen, and what a tap on it does. */
data class FlightDetails(val text: String = "", val onClick: (() -> Unit)? = null)
