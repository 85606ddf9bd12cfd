/*
 * Declares a suspending lookup of arrival time, in minutes, for a coordinate.
 */
package app.eta2

import result.Result

interface EtaUseCase {
    suspend fun getEtaMinutes(latitude: Double, longitude: Double): Result<Int>
}
