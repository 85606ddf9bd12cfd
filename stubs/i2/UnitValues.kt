// Helpers for the compiled-form stand-ins (not a library name): the code passes a Dp either as a Dp or
// as its raw Float (or an Int literal), and a TextUnit as its packed Long; these turn them back into
// androidx.compose.ui.unit.Dp / TextUnit.
package i2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

internal fun dpOf(value: Any): Dp = when (value) {
    is Dp -> value
    is Number -> Dp(value.toFloat())
    else -> throw IllegalArgumentException("Not a Dp: $value")
}

/** A TextUnit's packed form: the unit type in bits 32-39 (0 unspecified, 1 sp, 2 em), the value's bits below. */
internal fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when ((packed and 0xFF00000000L) ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}
