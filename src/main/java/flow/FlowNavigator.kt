package flow

import android.os.Bundle

/**
 * Opens one of the app's activities as the start of a flow, handing it [bundle] as its extras.
 * Throws errors.NavigationUnavailableException while there is no screen to open it from.
 */
interface FlowNavigator {
    fun navigate(destination: Class<*>, bundle: Bundle)
}
