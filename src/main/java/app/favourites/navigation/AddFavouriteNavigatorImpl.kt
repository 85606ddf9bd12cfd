/*
 * Drives the add-favourite flow through the controller of the activity's add-favourite nav host.
 * The activity is looked up from ActivityProvider on every call. Each move except dismiss is
 * posted with runOnUiThread. Any step is silently skipped when there is no activity, or no
 * NavHostFragment under that id.
 */
package app.favourites.navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R
import params.DomainNavigationParams
import provider.ActivityProvider

class AddFavouriteNavigatorImpl(val activityProvider: ActivityProvider) :
  AddFavouriteNavigator {

  override suspend fun navigate(params: DomainNavigationParams) {
    activityProvider.activity?.runOnUiThread {
      val navController = findNavController() ?: return@runOnUiThread
      // params must be a SearchFlowParams; any other type makes this cast throw on the UI thread.
      navController.navigate(SearchDirections.toEnterAddress(params as SearchFlowParams))
    }
  }

  override fun dismiss() {
    activityProvider.activity?.finish()
  }

  override fun saveFavourite(type: DomainFavouriteType, address: DomainAddress) {
    activityProvider.activity?.runOnUiThread {
      findNavController()?.navigate(SearchDirections.toManageFavouriteNameOnly(type, address))
    }
  }

  override fun onFlowCompleted() {
    activityProvider.activity?.runOnUiThread {
      findNavController()?.navigate(SearchDirections.toMain())
    }
  }

  fun findNavController(): NavController? = (activityProvider.activity
    ?.supportFragmentManager
    ?.findFragmentById(R.id.activity_add_favourite_flow_nav_host) as? NavHostFragment)
    ?.navController
}
