/*
 * Navigation contract for managing coupons: the base navigator plus a call that ends the flow.
 */
package app.coupons

import flow.BaseNavigator

interface ManageCouponsNavigator : BaseNavigator {
    fun finishFlow()
}
