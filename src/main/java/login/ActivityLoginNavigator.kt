package login

import android.content.Intent
import com.belronex.booking.presentation.BookingActivity
import provider.ActivityProvider

/**
 * Navigates from the current activity: a completed sign-in opens the booking host in place of the
 * sign-in screen; leaving the sign-in closes it.
 */
class ActivityLoginNavigator(private val activityProvider: ActivityProvider) : LoginNavigator {

    override suspend fun onLoginComplete() {
        activityProvider.activity?.let {
            it.startActivity(Intent(it, BookingActivity::class.java))
            it.finish()
        }
    }

    override fun onDismissLogin() {
        activityProvider.activity?.finish()
    }
}
