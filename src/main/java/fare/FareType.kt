package fare

/** How firm a fare is: [FIXED], [ESTIMATED] (the meter decides), or a [RANGE] between two amounts. */
enum class FareType { FIXED, ESTIMATED, RANGE }
