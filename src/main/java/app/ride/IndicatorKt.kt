/*
 * These composables draw a filled circular indicator, optionally layered over an icon.
 * DrawIndicator emits nothing unless model.isVisible is true; otherwise it paints on a
 * dimen72-sized canvas. ModelWithIcon places the icon box and the indicator in one Box, drawing
 * the indicator second so it sits above the icon.
 */
package app.ride

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.model.IndicatorModel
import app.theme.Dimens

@Composable
fun DrawIndicator(
    modifier: Modifier = Modifier,
    color: Color,
    model: IndicatorModel,
) {
    if (model.isVisible) {
        // Filled circle centred in the canvas
        Canvas(modifier = modifier.size(Dimens.dimen72)) {
            // The radius is half the smaller side, so a 72×60 px canvas gives radius 30 and the
            // circle stays inside both sides.
            drawCircle(
                color = color,
                radius = size.minDimension / 2,
                center = Offset(size.width / 2, size.height / 2),
            )
        }
    }
}

@Composable
fun ModelWithIcon(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    color: Color,
    model: IndicatorModel,
    icon: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        Box(modifier = iconModifier) {
            icon()
        }
        DrawIndicator(Modifier.align(Alignment.c), color, model)
    }
}
