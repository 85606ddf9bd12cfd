package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.header.ListHeaderModel
import components.ButtonState

/*
 * The shared widgets under the names the custom tip form (app.ui.form.FormScreen) calls them by.
 */

/** [app.ride.ListHeader] in [color]; the third argument (the compiled form's flags) is unused. */
@Composable
fun PSListHeader(model: ListHeaderModel, color: Color, @Suppress("UNUSED_PARAMETER") flags: Int) = app.ride.ListHeader(model, color)

/** [app.ride.PrimaryButton]. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, buttonState: ButtonState) = app.ride.PrimaryButton(modifier, buttonState)
