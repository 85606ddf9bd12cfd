/*
 * Carries out coupon navigation on whichever activity the provider reports at the time of each
 * call. finishFlow closes that activity. openCouponFlow inflates the coupon nav graph from the
 * flow's nav host and passes it, together with this navigator, to a runnable posted to the UI
 * thread.
 */
package app.coupons

import android.app.Activity
import androidx.navigation.findNavController
import com.lehweride2.passengerapp.R
import domain.DomainNavigationParams
import providers.ActivityProvider

class ManageCouponsNavigatorImpl(
    internal val activityProvider: ActivityProvider
) : ManageCouponsNavigator {

    /**
     * This is read again on every access. When no activity is current, finishFlow does nothing.
     */
    private val activity: Activity?
        get() = activityProvider.currentActivity()

    override fun finishFlow() {
        activity?.finish()
    }

    override suspend fun openCouponFlow(params: DomainNavigationParams?) {
        // The current activity is looked up twice. If it is null at either lookup, or the nav host
        // yields no controller, no graph is set.
        val navController = activityProvider.currentActivity()?.findNavController(R.id.activity_manage_coupons_flow_nav_host)
        navController?.navInflater?.inflate(R.navigation.nav_graph_manage_coupons)?.let { navGraph ->
            activityProvider.currentActivity()
                ?.runOnUiThread(
                    SetNavGraphRunnable(this, navGraph)
                )
        }
    }
}
