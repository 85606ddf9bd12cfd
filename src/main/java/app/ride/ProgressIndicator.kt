/*
 * Offers two circular progress spinners in theme styles. The first takes its size and stroke width
 * from Dimens and uses the surface color. The second uses a different Dimens size and a color the
 * caller can choose.
 */
package app.ride

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.Dimens

@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(Dimens.dimen32Alt7),
        color = MaterialTheme.colors.surface,
        strokeWidth = Dimens.dimen3Alt1
    )
}

/**
 * When the caller passes no color, it is read from the theme's onSecondary.
 */
@Composable
fun ProgressIndicatorColored(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSecondary
) {
    // Placing wrapContentSize after size lets the spinner keep its own measured size, centered
    // inside the fixed area.
    CircularProgressIndicator(
        modifier = modifier.size(Dimens.dimen48Alt2).wrapContentSize(),
        color = color
    )
}
