package mapping

/** Where a point of an address came from. */
enum class CoordinateSource {
    RECENTS,
    SEARCH,
    GEOCODING,
    BOOKING,
    FAVOURITES,
}
