package modules

import login.ActivityLoginNavigator
import login.LoginNavigator
import provider.ActivityProvider

/**
 * The navigators between the app's screens.
 */
class NavigationModule {
    fun loginNavigator(activityProvider: ActivityProvider): LoginNavigator = ActivityLoginNavigator(activityProvider)
}
