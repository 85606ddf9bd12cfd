// Stand-in for the minified name c4.k_2: wraps and hands on to androidx.navigation.NavController.
// l = navigate(resId, args, navOptions), n = navigate(NavDirections) for a c4.t_2, p = navigateUp (the de-minified
// twins in app/booking/coordinator call navigateUp() where these call p()), q = popBackStack(id, inclusive),
// h = getGraph(). b_2 = NavController.OnDestinationChangedListener (a = onDestinationChanged). It is the
// navigation.NavigationController that the de-minified callers name.
package c4

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import navigation.NavigationController

class k_2(val navController: NavController) : NavigationController {
    fun h(): NavGraph = navController.graph

    fun l(resId: Int, args: Bundle?, navOptions: NavOptions?) = navController.navigate(resId, args, navOptions)

    fun n(directions: t_2) = navController.navigate(directions.d(), directions.c())

    fun p(): Boolean = navController.navigateUp()

    fun q(destinationId: Int, inclusive: Boolean): Boolean = navController.popBackStack(destinationId, inclusive)

    override fun navigate(resId: Int, args: Bundle?, navOptions: NavOptions?) = l(resId, args, navOptions)

    // NavController's own forms, as the pairing coordinator calls them on this name.
    fun navigate(resId: Int, args: Bundle? = null) = l(resId, args, null)

    fun popBackStack(): Boolean = navController.popBackStack()

    override fun navigateUp(): Boolean = p()

    override fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean = q(destinationId, inclusive)

    override fun navigateTo(directions: t_2) = n(directions)

    interface b_2 : NavController.OnDestinationChangedListener {
        fun a(controller: k_2, destination: NavDestination, arguments: Bundle?)

        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) =
            a(k_2(controller), destination, arguments)
    }
}
