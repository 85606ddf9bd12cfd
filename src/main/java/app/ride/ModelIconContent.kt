/*
 * Turns a StatusModel into a composable lambda that draws its icon at the shared icon size through
 * IconImage.
 */
package app.ride

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.StatusModel
import app.theme.Dimens

fun ModelIconContent(model: StatusModel): @Composable () -> Unit = {
    IconImage(Modifier.size(Dimens.iconSize), model.icon)
}
