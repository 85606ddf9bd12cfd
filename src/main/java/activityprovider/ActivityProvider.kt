package activityprovider

import androidx.fragment.app.FragmentActivity

/**
 * The app's current-activity tracker (provider.ActivityProvider) under the name the app-update
 * code uses, where the current activity is read as [currentActivity].
 */
open class ActivityProvider : provider.ActivityProvider() {
    val currentActivity: FragmentActivity? get() = activity
}
