package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ride.PrimaryButton

/** The save button of a form: the filled button of [state]. */
@Composable
fun SaveButton(modifier: Modifier = Modifier, state: ButtonState) = PrimaryButton(modifier, state)
