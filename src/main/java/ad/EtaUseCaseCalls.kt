package ad

import app.eta2.EtaUseCase
import result.Result

/** The pickup ETA in whole minutes, null when there is none: [EtaUseCase] as the home map calls it. */
suspend fun EtaUseCase.execute(latitude: Double, longitude: Double): Int? =
    (getEtaMinutes(latitude, longitude) as? Result.Success)?.data
