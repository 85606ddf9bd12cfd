package app.navigation

import promo.PromoCode
import result.Result

/** The promo code applied to the current booking, as the offer sheet reads it. */
interface NavigationTracker {
    suspend fun fetchCoupon(): Result<PromoCode>
}
