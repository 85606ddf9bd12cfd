package driver

import promo.PromoCode
import result.Result

/** The promo code applied to the current booking, if any. */
interface FetchDriverUseCase {
    suspend fun fetch(): Result<PromoCode>
}
