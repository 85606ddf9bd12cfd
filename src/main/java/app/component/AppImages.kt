package app.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.image.DrawableImage
import app.image.ImageRef

/** [image] as it is, at its size. */
@Composable
fun AppImage(modifier: Modifier = Modifier, image: ImageRef) = when (image) {
    is DrawableImage -> Image(painterResource(image.resId), null, modifier.size(image.size))
}

/** [image] as an icon in [tint], at its size. */
@Composable
fun AppIcon(modifier: Modifier = Modifier, image: ImageRef, tint: Color) = when (image) {
    is DrawableImage -> Icon(painterResource(image.resId), null, modifier.size(image.size), tint)
}
