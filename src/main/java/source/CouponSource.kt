package source

import promo.PromoCode
import result.Result

/** The passenger's promo codes. */
interface CouponSource {
    suspend fun fetchCoupons(): Result<List<PromoCode>>
}
