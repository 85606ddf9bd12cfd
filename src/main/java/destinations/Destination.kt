package destinations

/** The app's screens outside the booking host's graph that its screen navigator opens. */
enum class Destination {
    /** The booking host, showing the ride a pairing has booked. */
    AFTER_PAIRING;

    companion object
}
