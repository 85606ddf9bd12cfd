package booking

/** The passenger's bookings by the history's tabs: pre-bookings ahead, rides under way, rides done. */
enum class BookingsType {
    UPCOMING,
    ACTIVE,
    PAST,
}

/** A page ([page] of [pageCount], from 1) of the passenger's bookings of one kind. */
data class BookingPage(
    val bookings: List<BookingDraft>,
    val page: Int,
    val pageCount: Int,
) {
    /** No page follows this one. */
    val isLast: Boolean get() = page >= pageCount
}
