package app.flow

import android.content.Intent
import base.BaseFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import domain.DomainNavigationParams
import provider.ActivityProvider

/**
 * Opens the flow that the params name over the current activity, with the params as its
 * EXTRA_NAVIGATION_PARAMS: creating a favourite opens the add-favourite flow, editing one the
 * manage-favourites flow. Params of no flow, or no current activity, open nothing.
 */
class FlowLauncher(private val activityProvider: ActivityProvider) : FlowNavigator {
    override fun openFlow(params: DomainNavigationParams) {
        val flow = when (params) {
            is DomainNavigationParams.CreateFavourite -> AddFavouriteFlowActivity::class.java
            is DomainNavigationParams.EditFavourite -> ManageFavouritesFlowActivity::class.java
            else -> return
        }
        val activity = activityProvider.activity ?: return
        activity.startActivity(Intent(activity, flow).putExtra(BaseFlowActivity.EXTRA_NAVIGATION_PARAMS, params))
    }
}
