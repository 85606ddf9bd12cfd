package modules

import preferences.UserPreferences

/** The passenger's preferences. */
class PreferencesModule {
    fun userPreferences() = UserPreferences()
}
