package quote

/** How a delivery's fare is charged: a fixed amount, by the meter, or a range. */
enum class FareType { Fixed, Metered, Range }
