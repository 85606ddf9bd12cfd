package com.belronex.booking.presentation.elnovia.presentation.cancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.cancellationreason.CancellationReasonsViewModel
import app.ride.SecondaryButton
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R
import components.ButtonState
import elnovia.ElnoViaFragment

/**
 * Why the passenger cancels the ride, on the booking host: one button a reason; the last opens the
 * passenger's own reason. Once cancelled the ride ends; a refusal shows its dialog.
 */
class RideCancellationReasonsFragment : ElnoViaFragment<CancellationReasonsViewModel>(CancellationReasonsViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val reasons by viewModel.reasons.observeAsState(emptyList())
                PassengerAppTheme {
                    Column(Modifier.padding(Dimens.dimen16Alt1), verticalArrangement = Arrangement.spacedBy(Dimens.dimen16Alt1)) {
                        Text(stringResource(R.string.cancellation_option_other_why))
                        reasons.forEach { (text, onClick) -> SecondaryButton(state = ButtonState(text, onClick = onClick)) }
                    }
                }
            }
        }
}
