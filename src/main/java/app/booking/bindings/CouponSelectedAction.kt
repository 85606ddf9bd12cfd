/*
 * Returns a lambda that fetches a coupon in a coroutine and then refreshes the selection.
 */
package app.booking.bindings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.offer.OfferViewModelImpl

internal fun OfferViewModelImpl.CouponSelectedAction(): () -> Unit = {
    viewModelScope.launch(ry.p0_2.b) {
        fetchCoupon()
    }
    refreshSelection()
}
