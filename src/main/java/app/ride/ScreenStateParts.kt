package app.ride

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import l0.g_2

/*
 * The screen-state parts that TitleSubtitleComponents, IconLabelComponents and RideItemScreen hold in
 * compiled form, for the screens that call them as plain composables.
 */

/** [TitleSubtitleComponents.GenericError]: the generic error's icon, title and subtitle. */
@Composable
fun GenericError(modifier: Modifier = Modifier) =
    TitleSubtitleComponents.GenericError(modifier, g_2(currentComposer), 0, 0)
