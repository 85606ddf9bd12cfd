package platform

/** The app's current-activity tracker, under the name the pairing coordinator takes it. */
typealias ActivityProvider = provider.ActivityProvider

/** The current activity, or null while there is none. */
fun provider.ActivityProvider.currentActivity(): androidx.fragment.app.FragmentActivity? = activity
