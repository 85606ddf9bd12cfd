package base

import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.di.BaseViewModelActivity
import domain.DomainNavigationParams
import viewmodel.BaseNavViewModel

/**
 * The host of a flow (favourites2.BaseActivity names it too): the app's activity component fills
 * its view model factory, the fragment component its fragments'; the params it was opened with
 * (EXTRA_NAVIGATION_PARAMS) go to its view model, whose startFlow shows the flow's first screen.
 */
abstract class BaseFlowActivity<T : BaseNavViewModel>(viewModelClass: Class<T>) : BaseViewModelActivity<T>(viewModelClass) {

    override fun injectActivity() {
        val component = AppComponent.of(this).activityComponent()
        component.javaClass.getMethod("inject", javaClass).invoke(component, this)
    }

    override fun injectFragment(fragment: Fragment) {
        AppComponent.of(this).fragmentComponent().inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.params = IntentCompat.getParcelableExtra(intent, EXTRA_NAVIGATION_PARAMS, DomainNavigationParams::class.java)
    }

    companion object {
        const val EXTRA_NAVIGATION_PARAMS = "EXTRA_NAVIGATION_PARAMS"
    }
}
