package app.domain.offer

/**
 * A fleet that serves the booking's route and its [offers], cheapest first. [type] 2 is a partner
 * fleet, which the offer sheet points out once.
 */
data class Fleet(
    val id: String,
    val name: String,
    val type: Int = 0,
    val offers: List<Offer> = emptyList(),
)
