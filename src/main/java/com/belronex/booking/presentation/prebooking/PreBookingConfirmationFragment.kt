/*
 * Hosts PreBookingConfirmationScreen in a ComposeView over a FilterViewModel and calls load each
 * time its view is created. The screen turns the view model's LiveData into Compose state with
 * defaults: loading set to true, an empty toolbar and empty button states. The scaffold therefore
 * shows loading before the first values arrive. The route, vehicle and fare lines appear only once
 * their values exist. The edit and calendar buttons come from the view model, while the cancel
 * button always shows and calls onCancel.
 */
package com.belronex.booking.presentation.prebooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.addresses.ActionButtons
import app.di.BaseViewModelFragment
import app.ride.RouteStopItem
import app.ride.SecondaryButton
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R
import historydetails.DetailLine
import components.ButtonState
import model.ToolbarState
import order.FilterViewModel
import screen.ScreenScaffold

/**
 * The confirmation of a pre-booking just placed, or of a delivery scheduled
 * (nav_graph_booking_pre_booking_confirmation): [PreBookingConfirmationScreen] over the current
 * booking, read again each time it is shown (after its edit). [onCancel] opens its reasons to cancel.
 */
class PreBookingConfirmationFragment : BaseViewModelFragment<FilterViewModel>(FilterViewModel::class.java) {
    /**
     * Read once, when the content is set in onCreateView, so it must be assigned before the view
     * is created; a later assignment does not reach the screen already composed.
     */
    var onCancel: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { PreBookingConfirmationScreen(viewModel, onCancel) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the booking is
        // read again after its edit.
        viewModel.load()
    }
}

/** The booking's day and time over its route, its vehicle and fare, then Edit and Add to calendar ([ActionButtons]) and its cancellation. */
@Composable
fun PreBookingConfirmationScreen(viewModel: FilterViewModel, onCancel: () -> Unit) {
    // Starting at true keeps the scaffold loading until the view model emits.
    val isLoading by viewModel.isLoading.observeAsState(true)
    val toolbar by viewModel.toolbarState.observeAsState(ToolbarState())
    val booking by viewModel.bookingState.observeAsState()
    val vehicle by viewModel.vehicleState.observeAsState()
    val fare by viewModel.fareState.observeAsState()
    val edit by viewModel.editButton.observeAsState(ButtonState())
    val addToCalendar by viewModel.addToCalendarButton.observeAsState(ButtonState())

    PassengerAppTheme {
        ScreenScaffold(isScrollable = true, includeToolbar = true, isLoading = isLoading, toolbarModel = toolbar) {
            Column(Modifier.padding(Dimens.dimen16), verticalArrangement = Arrangement.spacedBy(Dimens.dimen16)) {
                booking?.let { RouteStopItem(item = it) }
                vehicle?.let { DetailLine(stringResource(R.string.historyDetails_screen_label_vehicle), it) }
                fare?.let { DetailLine(stringResource(R.string.historyDetails_screen_label_fare), it) }
                ActionButtons(Modifier.fillMaxWidth(), edit, addToCalendar)
                // Built here and always enabled, unlike the edit and calendar states, which come
                // from the view model.
                SecondaryButton(Modifier.fillMaxWidth(), ButtonState(stringResource(R.string.historyDetails_screen_button_cancelPrebooking), true, onCancel))
            }
        }
    }
}
