/*
 * Draws a row of clickable stars for a ProgressModel. StarRow works out how many stars are filled
 * and wires each star to the model's selection callback. StarIcon draws a single star in the
 * filled or empty theme color, with no press ripple.
 */
package app.ride

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.model.ProgressModel
import app.theme.AppTheme
import app.theme.Dimens
import com.lehweride2.passengerapp.R
import kotlin.math.roundToInt

@Composable
fun StarRow(
    model: ProgressModel,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    val progress = model.progress
    val maxProgress = model.maxProgress
    // Nothing is shown while the progress lies outside 0..maxProgress.
    if (0f <= progress && progress <= maxProgress) {
        // Rounds to the nearest whole star, with ties going up, so progress 2.5 gives 3 filled
        // stars and 2.4 gives 2.
        val filledStars = progress.roundToInt()
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Stars are numbered from 1, so star i is filled when i is at most filledStars, and
            // tapping it reports i as the new progress. Keying remember on model and i keeps the
            // same click lambda across recompositions.
            for (i in 1..model.maxProgress) {
                StarIcon(
                    filled = i - 1 < filledStars,
                    onClick = remember(model, i) { { model.onProgressSelected(i.toFloat()) } },
                )
            }
        }
    }
}

@Composable
fun StarIcon(filled: Boolean, onClick: () -> Unit) {
    val color = when (filled) {
        true -> AppTheme.colors.starFilled
        false -> AppTheme.colors.starEmpty
    }
    // Setting indication to null removes the press ripple. The interaction source is remembered so
    // it lasts across recompositions.
    val modifier = Modifier
        .padding(Dimens.smallPadding)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = remember(onClick) { { onClick() } },
        )
    Icon(
        painter = painterResource(R.drawable.ic_rating_star),
        contentDescription = "",
        modifier = modifier,
        tint = color,
    )
}
