package fleet

import result.Result

/** The vehicles of a fleet for the current booking's route. */
interface VehiclesRepository {
    suspend fun getVehicles(fleetId: String): Result<VehicleList>
}
