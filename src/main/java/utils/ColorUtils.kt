package utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

/** The colour that the theme gives [attr]; transparent when the theme has none. */
@ColorInt
fun Context.themeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return 0
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

/** Whether [foreground] stands out on [background]: a contrast of at least 3:1, as lines and icons need. */
fun hasEnoughContrast(foreground: Color, background: Color): Boolean =
    ColorUtils.calculateContrast(foreground.toArgb(), ColorUtils.setAlphaComponent(background.toArgb(), 255)) >= MIN_CONTRAST

private const val MIN_CONTRAST = 3.0

/** This many density-independent pixels, in pixels of the screen. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
