// Stand-in for the minified name c1.s_2: androidx.compose.ui.graphics.ColorFilter made from an
// android.graphics.ColorFilter (asComposeColorFilter).
package c1

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asComposeColorFilter

fun s_2(nativeColorFilter: android.graphics.ColorFilter): ColorFilter = nativeColorFilter.asComposeColorFilter()
