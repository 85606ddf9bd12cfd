package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A solid (undashed) line from [start] to [end]. */
fun DrawScope.drawSolidLine(color: Color, start: Offset, end: Offset, strokeWidth: Float) =
    drawLine(color = color, start = start, end = end, strokeWidth = strokeWidth)
