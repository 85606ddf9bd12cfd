/*
 * Concrete promo-code screen. Coupons come from couponSource rather than the repository, and the
 * list is one active-codes header followed by the coupon items. Each lifecycle hook only sends its
 * matching analytics event through eventSender.
 */
package coupon.list

import analytics.DismissEvent
import analytics.PrimaryClickEvent
import analytics.RefreshEvent
import analytics.SecondaryClickEvent
import android.app.Application
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.format.TimeFormatter
import base.EventHelper
import base.string
import com.lehweride2.passengerapp.R
import items.ListItem
import promo.PromoCode
import repository.CouponRepository
import result.Result
import source.CouponSource
import tracking.EventDispatcher

internal class PromoCodeListViewModelImpl(
    application: Application,
    couponRepository: CouponRepository,
    dateFormatter: TimeFormatter,
    percentFormatter: IntegerFormatter,
    amountFormatter: DoubleFormatter,
    dismissListener: () -> Unit,
    private val eventSender: EventDispatcher,
    private val couponSource: CouponSource
) : CouponListViewModelImpl(
    application,
    couponRepository,
    dateFormatter,
    percentFormatter,
    amountFormatter,
    dismissListener
) {
    override suspend fun fetchCoupons(): Result<List<PromoCode>> = couponSource.fetchCoupons()
    /**
     * Header first, then coupons in stored order, so freshly applied codes appear just below the
     * header.
     */
    override fun buildItems(): List<ListItem> = mutableListOf<ListItem>().apply {
        add(createHeaderItem(string(R.string.active_promo_codes_title)))
        addAll(couponItems())
    }
    override fun onPrimaryClick() = EventHelper.track(this, eventSender, PrimaryClickEvent)
    override fun onSecondaryClick() = EventHelper.track(this, eventSender, SecondaryClickEvent)
    override fun onDismissed() {
        EventHelper.track(this, eventSender, DismissEvent)
    }

    /**
     * Refresh here only records RefreshEvent; it does not refetch coupons.
     */
    override fun onRefreshRequested() = EventHelper.track(this, eventSender, RefreshEvent)
}
