package com.belronex.booking.presentation.elnovia.presentation.cancellation

import androidx.navigation.fragment.NavHostFragment
import app.cancellationreason.RideCustomCancellationReasonViewModel
import app.cancellationreason.ViewModelDialogFragment
import elnovia.ElnoViaFragment

/** The passenger's own reason to cancel the ride, over the ride's screen it was asked from. */
class RideCustomCancellationReasonFragment :
    ViewModelDialogFragment<RideCustomCancellationReasonViewModel>(RideCustomCancellationReasonViewModel::class.java) {

    /** The ride's screen below this sheet, which navigates on once the ride is cancelled. */
    fun rideScreen(): ElnoViaFragment<*>? =
        (parentFragment as? NavHostFragment)?.childFragmentManager?.fragments?.filterIsInstance<ElnoViaFragment<*>>()?.lastOrNull()
}
