package account

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import profile.ProfileDetailsFragment
import profile.ProfileEditFragment
import profile.UserProfileNavigator
import provider.ActivityProvider

/**
 * Moves between the account's screens in AccountActivity: from the profile to the names or the
 * e-mail screen and back, and out of the account's screens.
 */
class AccountNavigator(private val activityProvider: ActivityProvider) : UserProfileNavigator {

    private val activity get() = activityProvider.activity as? AccountActivity

    fun openNames() = open(ProfileEditFragment())

    fun openEmail() = open(ProfileDetailsFragment())

    /** The phone's settings for this app's language, which the profile's language row shows. */
    fun openLanguage() {
        activity?.let { it.startActivity(Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.fromParts("package", it.packageName, null))) }
    }

    /** Called from the screens' background work too: the screen changes on the main thread. */
    override fun goBackToUserProfile() {
        activity?.let { it.runOnUiThread { it.supportFragmentManager.popBackStack() } }
    }

    /** Leaves the account's screens. */
    fun close() {
        activity?.finish()
    }

    private fun open(screen: Fragment) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(android.R.id.content, screen)
            ?.addToBackStack(null)
            ?.commit()
    }
}
