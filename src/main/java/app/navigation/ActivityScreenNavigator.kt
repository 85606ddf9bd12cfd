package app.navigation

import android.content.Intent
import android.os.Bundle
import app.flow.FlowNavigator
import domain.DomainNavigationParams
import com.belronex.booking.presentation.BookingActivity
import destinations.Destination
import navoptions.NavigationOptions
import provider.ActivityProvider
import routing.ScreenNavigator

/**
 * Opens the app's screens from the current activity: the booking host (after a pairing, for the app's
 * top menu, which it holds, and for a flow, which it opens from its intent) is brought back to the
 * top; finish closes the current activity.
 */
class ActivityScreenNavigator(private val activityProvider: ActivityProvider) : ScreenNavigator, navigation.Navigator, FlowNavigator {
    override fun navigate(destination: Destination, args: Bundle?) = when (destination) {
        Destination.AFTER_PAIRING -> openBookingHost(args)
    }

    override fun navigate(options: NavigationOptions, args: Bundle?) = when (options) {
        NavigationOptions.AppMenuTopMenu -> openBookingHost(args)
    }

    /** A flow opens on the booking host, which reads the params from its intent. */
    override fun openFlow(params: DomainNavigationParams) = openBookingHost(Bundle().apply { putParcelable(EXTRA_NAVIGATION_PARAMS, params) })

    override fun finish() {
        activityProvider.activity?.finish()
    }

    private fun openBookingHost(args: Bundle?) {
        val activity = activityProvider.activity ?: return
        activity.startActivity(
            Intent(activity, BookingActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .apply { args?.let(::putExtras) }
        )
    }

    companion object {
        const val EXTRA_NAVIGATION_PARAMS = "EXTRA_NAVIGATION_PARAMS"
    }
}
