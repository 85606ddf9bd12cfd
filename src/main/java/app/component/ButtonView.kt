package app.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ride.PrimaryButton
import components.ButtonState

/** The filled button of [state] (app.ride.PrimaryButton), as the cancellation reason screen draws it. */
@Composable
fun ButtonView(modifier: Modifier, state: ButtonState) = PrimaryButton(modifier, state)
