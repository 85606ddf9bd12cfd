package app.fleets

import app.domain.fleets.FleetsResult
import fleet.FleetRepository

/** The fleets for the current booking's route. */
class GetFleetsUseCase(private val fleets: FleetRepository) {
    suspend operator fun invoke(): FleetsResult = fleets.fetchFleets()

    /** [invoke], under the name the pre-booking edit calls it. */
    suspend fun getFleets(): FleetsResult = invoke()
}
