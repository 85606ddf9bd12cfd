package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacings of the form screens. */
val screenHorizontalPadding: Dp = 24.dp

val fieldSpacing: Dp = 16.dp

val buttonTopSpacing: Dp = 32.dp
