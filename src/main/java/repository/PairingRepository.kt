package repository

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import errors.AppError
import result.Result

/** Pairing with a vehicle: asking for a pairing, then proving it with the code the vehicle shows. */
interface PairingRepository {
    /** Starts pairing with [vehicleId]; gives what the pairing shows of the driver and the pairing's id. */
    suspend fun requestPairing(vehicleId: String): Result<Pair<DomainPairingInfo, String>>

    suspend fun validateCode(pairingIntentId: String, code: String): CodeValidation

    /** Has the vehicle show a new code; gives its length. */
    suspend fun resendCode(pairingIntentId: String): Result<Int>
}

/** How a pairing code was taken. */
sealed class CodeValidation {
    /** It is the vehicle's code: the passenger and the vehicle are paired. */
    object Valid : CodeValidation()

    /** It is not the vehicle's code. */
    object WrongCode : CodeValidation()

    /** Too many wrong codes: the pairing has ended. */
    object TooManyAttempts : CodeValidation()

    /** The code could not be checked. */
    data class Failed(val error: AppError?) : CodeValidation()
}
