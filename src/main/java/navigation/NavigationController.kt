package navigation

import android.os.Bundle
import androidx.navigation.NavOptions
import c4.t_2

/**
 * The navigation controller of a nav host, as the coordinators' runnables drive it: navigate by
 * action or destination id, navigate up, pop the back stack to a destination, or follow directions.
 */
interface NavigationController {
    fun navigate(resId: Int, args: Bundle?, navOptions: NavOptions?)

    fun navigateUp(): Boolean

    fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean

    fun navigateTo(directions: t_2)
}
