package ah

/** How a fare is priced: fixed, an estimate, or a range. */
enum class FareType {
    FIXED,
    ESTIMATED,
    RANGE,
}
