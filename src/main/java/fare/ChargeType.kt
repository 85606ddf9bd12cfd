package fare

/** What a fare charges beyond the ride: nothing more ([STANDARD]), or a private airport's fee. */
enum class ChargeType { STANDARD, PRIVATE_AIRPORT_FEE }
