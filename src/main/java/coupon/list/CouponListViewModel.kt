/*
 * Defines the LiveData state a coupon list screen exposes. It also declares the fetch and
 * item-building steps an implementation must supply, alongside the refresh and screen-event hooks.
 */
package coupon.list

import androidx.lifecycle.MutableLiveData
import base.Refreshable
import items.ListItem
import promo.PromoCode
import result.Result
import screen.ScreenEvents
import state.ButtonState
import state.EmailFormState
import state.ToolbarState

interface CouponListViewModel : Refreshable, ScreenEvents {
    val headerState: MutableLiveData<ToolbarState>
    val inputState: MutableLiveData<EmailFormState>
    val listItems: MutableLiveData<List<ListItem>>
    val applyButtonState: MutableLiveData<ButtonState>

    suspend fun fetchCoupons(): Result<List<PromoCode>>
    fun buildItems(): List<ListItem>
}
