// Stand-in for the minified name g0.i_2: androidx.compose.foundation.text.ClickableText in compiled
// form (a); bits of defaults: 1 modifier, 2 style, 3 softWrap, 4 overflow, 5 maxLines, 6 onTextLayout.
// The overflow is its Int value (1 Clip, 2 Ellipsis, 3 Visible).
@file:Suppress("DEPRECATION")

package g0

import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import l0.g_2

object i_2 {
    /**
     * The changed mask is never read: the compiled ClickableText uses it to skip a call whose
     * arguments are unchanged, while this stub always passes every argument on.
     */
    fun a(
        text: AnnotatedString, modifier: Modifier?, style: TextStyle?, softWrap: Boolean, overflow: Int,
        maxLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, onClick: (Int) -> Unit,
        composer: g_2, changed: Int, defaults: Int
    ) = composer.call {
        ClickableText(
            text = text,
            modifier = if (defaults and 2 != 0) Modifier else modifier!!,
            style = if (defaults and 4 != 0) TextStyle.Default else style!!,
            softWrap = if (defaults and 8 != 0) true else softWrap,
            overflow = if (defaults and 16 != 0) TextOverflow.Clip else textOverflow(overflow),
            maxLines = if (defaults and 32 != 0) Int.MAX_VALUE else maxLines,
            onTextLayout = if (defaults and 64 != 0) ({}) else onTextLayout!!,
            onClick = onClick
        )
    }

    private fun textOverflow(value: Int): TextOverflow = when (value) {
        1 -> TextOverflow.Clip
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> throw IllegalArgumentException("Unknown TextOverflow $value")
    }
}
