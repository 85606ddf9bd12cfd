package login

import android.content.Intent
import app.onboarding.OnboardingActivity
import com.belronex.booking.presentation.BookingActivity
import provider.ActivityProvider

/**
 * Navigates from the current activity: a completed sign-in opens the booking host in place of the
 * sign-in screen; a passenger who is signed in but has onboarding to do leaves it for the onboarding.
 */
class ActivityLoginNavigator(private val activityProvider: ActivityProvider) : LoginNavigator {

    override suspend fun onLoginComplete() {
        activityProvider.activity?.let {
            it.startActivity(Intent(it, BookingActivity::class.java))
            it.finish()
        }
    }

    override fun onDismissLogin() {
        activityProvider.activity?.let {
            it.startActivity(Intent(it, OnboardingActivity::class.java))
            it.finish()
        }
    }
}
