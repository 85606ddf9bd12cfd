package modules

import android.content.Context
import preferences.Preferences
import preferences.UserPreferences

/**
 * Module of the application component; its bindings join as the jobs that need them are added.
 * The passenger's preferences, and the app's settings of the pages and contacts it refers passengers to.
 */
class PreferencesModule {
    fun userPreferences() = UserPreferences()

    fun preferences(context: Context) = Preferences(context)
}
