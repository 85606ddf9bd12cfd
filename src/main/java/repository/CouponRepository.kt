package repository

import promo.PromoCode
import result.Result

/** Adds a promo code to the passenger's codes by its text. */
interface CouponRepository {
    /** The codes [code] added; an error with the backend's code when it was refused. */
    suspend fun applyCode(code: String): Result<List<PromoCode>>
}
