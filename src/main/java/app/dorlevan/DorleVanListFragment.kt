package app.dorlevan

import presentation.vehicle.ComposeDialogFragment

/**
 * The vehicle list of a fleet (DorleVanListFragmentArgs: its fleetId), a dialog of the booking
 * host's graph over the offer sheet.
 */
class DorleVanListFragment : ComposeDialogFragment<BookingScreenViewModel>(BookingScreenViewModel::class.java) {

    override fun initViews() {
        // The list is loaded on resume (reloadData), for this fleet.
        viewModel.fleetId = DorleVanListFragmentArgs.fromBundle(requireArguments()).fleetId
        viewModel.onTrackPageEvent()
    }
}
