/*
 * Turns an ImageModel into a composable lambda that draws its icon resource in the theme's
 * onSurface color, with no content description.
 */
package app.ride

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.common.ImageModel

fun ImageContent(image: ImageModel): @Composable () -> Unit = {
    Icon(
        painter = painterResource(image.icon),
        contentDescription = null,
        tint = MaterialTheme.colors.onSurface,
    )
}
