package app.bookingdetails

/** Where the booking stands for the home map: its places are being chosen, or its ride is under way. */
enum class BookingStage {
    PLANNING,
    RIDE,
}
