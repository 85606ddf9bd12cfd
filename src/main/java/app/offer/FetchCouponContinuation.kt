/*
 * Loads a coupon into the applied promo and posts whether one was found.
 */
package app.offer

import promo.PromoCode
import result.Result

internal class FetchCouponContinuation(private val viewModel: OfferViewModelImpl) {
    suspend fun invoke() {
        // An error result sets the promo to null, clearing any promo applied earlier.
        viewModel.appliedPromo = when (val outcome = viewModel.navigationTracker.fetchCoupon()) {
            is Result.ResultSuccess<*> -> outcome.data as PromoCode
            is Result.ResultError -> null
        }
        viewModel.promoFlag.postValue(viewModel.appliedPromo != null)
    }
}
