package app.coupons

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import app.di.BaseViewModelActivity
import base.BaseViewModel
import com.lehweride2.passengerapp.R
import kotlinx.coroutines.launch

/**
 * The promo codes flow's activity: [navigator] sets the flow's graph (nav_graph_manage_coupons) on
 * its nav host once it has started, and finishes it when the flow ends.
 */
class ManageCouponsActivity : BaseViewModelActivity<BaseViewModel>(BaseViewModel::class.java) {

    lateinit var navigator: ManageCouponsNavigator

    override fun injectActivity() {
        AppComponent.of(this).activityComponent().inject(this)
    }

    override fun injectFragment(fragment: Fragment) {
        AppComponent.of(this).fragmentComponent().inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_coupons)
    }

    private var flowOpened = false

    // Once started, the nav host has its controller for the navigator to find.
    override fun onStart() {
        super.onStart()
        if (!flowOpened) {
            flowOpened = true
            lifecycleScope.launch { navigator.openCouponFlow(null) }
        }
    }
}
