/*
 * Runs the manage-favourites flow on the activity's manage-favourites nav host, resolved again
 * from ActivityProvider on each call. navigate must come first, because it installs the graph
 * whose destinations the later navigate calls resolve against. Steps are posted to the UI thread
 * and do nothing when the activity or nav host is absent. onClose and dismiss both end by
 * finishing the activity.
 */
package app.favourites.navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R
import domain.DomainNavigationParams
import provider.ActivityProvider

class ManageFavouritesNavigatorImpl(
  val activityProvider: ActivityProvider,
) : ManageFavouritesNavigator {

  override suspend fun navigate(params: DomainNavigationParams) {
    // With no nav host this returns before inflating, so no graph is set and the edit branch below
    // never runs.
    val navController = findNavController() ?: return
    val graph = navController.navInflater.inflate(R.navigation.nav_graph_manage_favourites)

    activityProvider.activity?.runOnUiThread {
      // The params travel into the graph as its start arguments through ManageFavouritesArgs.
      findNavController()?.setGraph(graph, ManageFavouritesArgs(params).toBundle())
    }

    // An edit request opens that one favourite on top of the new graph. It is posted after
    // setGraph, and runOnUiThread keeps the two in that order, so the graph exists when this
    // navigate resolves.
    if (params is DomainNavigationParams.EditFavourite) {
      val favourite = params.favourite
      activityProvider.activity?.runOnUiThread {
        findNavController()?.navigate(SearchDirections.toManageFavourite(favourite))
      }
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

  override fun editFavourite(type: DomainFavouriteType) {
    activityProvider.activity?.runOnUiThread {
      findNavController()?.navigate(SearchDirections.toEditFavourite(type))
    }
  }

  override fun onAddFavourite() {
    activityProvider.activity?.runOnUiThread {
      findNavController()?.navigate(SearchDirections.toSearchAddress())
    }
  }

  override fun onClose() {
    dismiss()
  }

  override fun onFlowCompleted() {
    activityProvider.activity?.runOnUiThread {
      findNavController()?.navigate(SearchDirections.toMain())
    }
  }

  fun findNavController(): NavController? = (activityProvider.activity
    ?.supportFragmentManager
    ?.findFragmentById(R.id.activity_manage_favourites_flow_nav_host) as? NavHostFragment)
    ?.navController
}
