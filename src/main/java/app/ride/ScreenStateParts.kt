package app.ride

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.Dimens
import l0.g_2
import model.ToolbarState

/*
 * The screen-state parts that TitleSubtitleComponents, IconLabelComponents and RideItemScreen hold in
 * compiled form, for the screens that call them as plain composables.
 */

/** [TitleSubtitleComponents.GenericError]: the generic error's icon, title and subtitle. */
@Composable
fun GenericError(modifier: Modifier = Modifier) =
    TitleSubtitleComponents.GenericError(modifier, g_2(currentComposer), 0, 0)

/** [RideItemScreen.rideHeader]: the toolbar's title over its subtitle, a spacer of [height] for a missing one. */
@Composable
fun rideHeader(toolbarState: ToolbarState, height: Dp = Dimens.spacerHeight) =
    RideItemScreen.rideHeader(toolbarState, height.value, g_2(currentComposer), 0, 0)

/** [RideItemScreen.rideItem]: the toolbar's header with a chevron; a tap on it runs [onContentClick]. */
@Composable
fun rideItem(toolbarState: ToolbarState, onContentClick: () -> Unit) =
    RideItemScreen.rideItem(toolbarState, onContentClick, g_2(currentComposer), 0)
