/*
 * Contract shared by the Play and network update sources: check for an update, then request one.
 */
package appupdate

import com.belronex.core.data.model.application.ApplicationUpdateInfo
import result.PaymentOutcome
import result.Result

interface ApplicationUpdateDataSource {
    suspend fun checkForUpdate(): Result<ApplicationUpdateInfo>

    suspend fun requestUpdate(): PaymentOutcome
}
