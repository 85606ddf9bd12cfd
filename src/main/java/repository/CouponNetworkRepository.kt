/*
 * Reads and adds the passenger's promo codes through CouponApi. It answers the code applied to the
 * current booking from the BookingRepository's current draft, not from the backend. fetchCoupons
 * and applyCode both go through codes, which runs the call with the provider's safeCall and maps
 * the response to PromoCode values. fetchCoupon and fetch give the draft's code, or an AppError
 * when there is none.
 */
package repository

import app.navigation.NavigationTracker
import booking.BookingRepository
import booking.currentDraft
import com.belronex.core.data.model.offer.PromoCodeRequest
import com.belronex.core.data.model.offer.PromoCodeResponse
import driver.FetchDriverUseCase
import errormapping.toAppError
import errors.AppError
import fleet.toPromoCode
import network.NetworkResult
import network.Provider
import promo.PromoCode
import result.Result
import source.CouponSource

/**
 * The passenger's promo codes at the backend, and the one applied to the current booking (which the
 * backend sets when a code is added).
 */
class CouponNetworkRepository(
    private val api: Provider<CouponApi>,
    private val bookings: BookingRepository,
) : CouponRepository, CouponSource, FetchDriverUseCase, NavigationTracker {

    override suspend fun fetchCoupons(): Result<List<PromoCode>> = codes { api.service.getPromoCodes() }

    override suspend fun applyCode(code: String): Result<List<PromoCode>> =
        codes { api.service.addPromoCode(PromoCodeRequest(code)) }

    override suspend fun fetchCoupon(): Result<PromoCode> =
        bookings.currentDraft()?.promoCode?.let { Result.Success(it) } ?: Result.Error(AppError("no promo code applied"))

    override suspend fun fetch(): Result<PromoCode> = fetchCoupon()

    /**
     * A null body gives an empty list, and each response that toPromoCode maps to null is dropped,
     * so three responses with one unmappable give two codes.
     */
    private suspend fun codes(call: suspend () -> retrofit2.Response<List<PromoCodeResponse>>): Result<List<PromoCode>> =
        when (val response = api.safeCall(call)) {
            is NetworkResult.Success -> Result.Success(response.data.orEmpty().mapNotNull { it.toPromoCode() })
            is NetworkResult.Error -> Result.Error(toAppError(response.throwable))
        }
}
