package app.domain.offer

/** The fleets that serve the booking's route, in the order the backend ranks them. */
data class Fleets(val fleets: List<Fleet>)
