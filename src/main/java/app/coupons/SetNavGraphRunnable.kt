package app.coupons

import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import com.lehweride2.passengerapp.R

/** Sets the coupons flow's graph on the current activity's flow nav host (nothing without one). */
class SetNavGraphRunnable(
    private val navigator: ManageCouponsNavigatorImpl,
    private val navGraph: NavGraph,
) : Runnable {
    override fun run() {
        navigator.activityProvider.currentActivity()
            ?.findNavController(R.id.activity_manage_coupons_flow_nav_host)
            ?.graph = navGraph
    }
}
