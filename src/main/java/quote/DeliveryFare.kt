package quote

/** A delivery's fare: its amount (the lower end of a range, whose upper end is [maxAmount]) and how it is charged. */
data class DeliveryFare(val amount: Double, val chargeType: FareType, val maxAmount: Double? = null)
