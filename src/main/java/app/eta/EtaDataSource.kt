/*
 * Defines ETA lookup by coordinates as a suspend call that yields a Result.
 */
package app.eta

import com.belronex.core.data.model.eta.EtaResponse

import result.Result

interface EtaDataSource {

    suspend fun getEta(latitude: Double, longitude: Double): Result<EtaResponse>
}
