package app.navigation

import android.content.Intent
import android.os.Bundle
import com.belronex.booking.presentation.BookingActivity
import destinations.Destination
import navoptions.NavigationOptions
import provider.ActivityProvider
import routing.ScreenNavigator

/**
 * Opens the app's screens from the current activity: the booking host (after a pairing, and for the
 * app's top menu, which it holds) is brought back to the top; finish closes the current activity.
 */
class ActivityScreenNavigator(private val activityProvider: ActivityProvider) : ScreenNavigator, navigation.Navigator {
    override fun navigate(destination: Destination, args: Bundle?) = when (destination) {
        Destination.AFTER_PAIRING -> openBookingHost(args)
    }

    override fun navigate(options: NavigationOptions, args: Bundle?) = when (options) {
        NavigationOptions.AppMenuTopMenu -> openBookingHost(args)
    }

    override fun finish() {
        activityProvider.activity?.finish()
    }

    private fun openBookingHost(args: Bundle?) {
        val activity = activityProvider.activity ?: return
        if (activity is BookingActivity) return
        activity.startActivity(
            Intent(activity, BookingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .apply { args?.let(::putExtras) }
        )
    }
}
