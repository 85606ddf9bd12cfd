// Helper for the compiled-form stand-ins (not a library name): the code passes a Color either as a
// Color or as its raw Long; this turns it back into androidx.compose.ui.graphics.Color.
package c1

import androidx.compose.ui.graphics.Color

internal fun colorOf(value: Any): Color = when (value) {
    is Color -> value
    is Long -> Color(value.toULong())
    else -> throw IllegalArgumentException("Not a Color: $value")
}
