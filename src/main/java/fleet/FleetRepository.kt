package fleet

import app.domain.fleets.FleetsResult

/** The fleets that serve the current booking's route, with their offers. */
interface FleetRepository {
    suspend fun fetchFleets(): FleetsResult
}
