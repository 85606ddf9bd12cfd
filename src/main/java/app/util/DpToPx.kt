package app.util

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** [dp] density-independent pixels in pixels of this density. */
fun Density.dpToPx(dp: Int): Float = dp.dp.toPx()
