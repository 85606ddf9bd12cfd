package com.belronex.booking.presentation.elnovia.presentation.cancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.cancellationreason.CancellationReasonsList
import app.cancellationreason.CancellationReasonsViewModel
import elnovia.ElnoViaFragment

/**
 * Why the passenger cancels the ride, on the booking host: one button a reason; the last opens the
 * passenger's own reason. Once cancelled the ride ends; a refusal shows its dialog.
 */
class RideCancellationReasonsFragment : ElnoViaFragment<CancellationReasonsViewModel>(CancellationReasonsViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { CancellationReasonsList(viewModel) }
        }
}
