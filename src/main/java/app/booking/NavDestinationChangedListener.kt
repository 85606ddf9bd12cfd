/*
 * Each call to a first notifies the activity, then calls e(null) on three view model jobs, resets
 * and stops locationWatcher, and publishes the root state. isOnRoot compares controller.h().M1
 * with destination.I1. That value drives both isOnRootDestination and the toolbar button. On the
 * root destination the button is null; elsewhere it carries the back label, the left-arrow icon
 * and onBackAction.
 */
package app.booking

import android.os.Bundle
import c4.k_2
import c4.s_2
import com.belronex.booking.presentation.BookingActivity
import com.lehweride2.passengerapp.R
import toolbar.ToolbarIcon
import toolbar.ToolbarNavigationButton
import utils.getString

internal class NavDestinationChangedListener(
    private val activity: BookingActivity
): k_2.b_2 {

    override fun a(
        controller: k_2,
        destination: s_2,
        arguments: Bundle?
    ) {
        activity.onNavigationDestinationChanged()

        val isOnRoot = controller.h().M1 == destination.I1
        val viewModel = activity.viewModel

        // Only refreshJob is set to null afterwards; locationUpdatesJob and addressLookupJob keep
        // their references.
        viewModel.locationUpdatesJob?.e(null)
        viewModel.addressLookupJob?.e(null)
        viewModel.refreshJob?.e(null)
        viewModel.refreshJob = null
        viewModel.locationWatcher.reset()
        viewModel.locationWatcher.stop()
        viewModel.isOnRootDestination.postValue(isOnRoot)

        // Away from the root destination the toolbar shows a back button
        var toolbarButton: ToolbarNavigationButton? = null
        if (!isOnRoot) {
            val label = viewModel.getString(R.string.back_button_label_accessibility)
            val icon = ToolbarIcon(label, R.drawable.ic_arrow_left)
            toolbarButton = ToolbarNavigationButton(icon, false, viewModel.onBackAction, null)
        }
        // Null is posted too, so returning to the root replaces a back button left over from an
        // earlier destination.
        viewModel.toolbarNavigationButton.postValue(toolbarButton)
    }
}
