// Stand-in for a plain-named hand-on of compose-foundation's layout modifiers: wrapContent is
// Modifier.wrapContentSize().
package sizing

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

fun Modifier.wrapContent(): Modifier = wrapContentSize()
