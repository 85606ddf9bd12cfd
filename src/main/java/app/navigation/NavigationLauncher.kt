/*
 * Opens the flow at NavigationTargets.destination through the injected FlowNavigator, passing any
 * navigation params in a Bundle.
 */
package app.navigation

import android.os.Bundle
import common.NavigationTargets
import domain.DomainNavigationParams
import errors.NavigationUnavailableException
import flow.FlowNavigator
import logging.Logger
import util.tagOf

class NavigationLauncher(private val launch: FlowNavigator) {
    fun launchFlow(params: DomainNavigationParams?) {
        val destination = NavigationTargets.destination

        try {
            val bundle = Bundle()
            // Null params leave the bundle empty.
            params?.let {
                bundle.putParcelable("EXTRA_NAVIGATION_PARAMS", params)
            }
            launch.navigate(destination, bundle)
        } catch (ex: NavigationUnavailableException) {
            Logger.d(tagOf(this), "Flow unavailable", ex)
        }
    }
}
