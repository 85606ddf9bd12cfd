package modules

import android.content.Context
import preferences.Preferences

/**
 * Module of the application component; its bindings join as the jobs that need them are added.
 * The app's settings of the pages and contacts it refers passengers to.
 */
class PreferencesModule {
    fun preferences(context: Context) = Preferences(context)
}
