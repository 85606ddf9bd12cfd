package app.profile.useremail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.ButtonState

/** The filled button of [model], as the e-mail screen names its state. */
@Composable
internal fun PrimaryButton(modifier: Modifier = Modifier, model: ButtonState) = app.ride.PrimaryButton(modifier, model)

/** The outlined button of [model], as the e-mail screen names its state. */
@Composable
internal fun SecondaryButton(modifier: Modifier = Modifier, model: ButtonState) = app.ride.SecondaryButton(modifier, model)
