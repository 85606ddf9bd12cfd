/*
 * Opens a flow's first activity from whichever activity ActivityProvider currently gives, passing
 * the bundle as extras, then closes the activity it opened from.
 */
package flow

import android.content.Intent
import android.os.Bundle
import errors.NavigationUnavailableException
import provider.ActivityProvider

/** [FlowNavigator] from the current activity, which the opened one replaces. */
class ActivityFlowNavigator(private val activityProvider: ActivityProvider) : FlowNavigator {
    override fun navigate(destination: Class<*>, bundle: Bundle) {
        val activity = activityProvider.activity ?: throw NavigationUnavailableException("No screen to open ${destination.simpleName} from")
        activity.startActivity(Intent(activity, destination).putExtras(bundle))
        // Finishing the caller removes it from the back stack, so back from the new flow never
        // returns here.
        activity.finish()
    }
}
