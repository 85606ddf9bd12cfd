// Stand-in for the minified name i0.f6_2: androidx.compose.material.Text in compiled form, `c` for a
// String and `b` for an AnnotatedString. Bit i of `defaults` gives parameter i its library default;
// the colour comes as a Color or its raw Long, text units as raw Longs, the overflow as its raw Int.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i0

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import c1.colorOf
import l0.g_2

object f6_2 {
    /**
     * The changed and changed1 masks are never read: the compiled Text uses them to skip a call
     * whose arguments are unchanged, while this stub always rebuilds the call from the defaults
     * mask.
     */
    fun c(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: g_2, changed: Int, changed1: Int, defaults: Int
    ) = composer.call {
        val d = { i: Int -> defaults and (1 shl i) != 0 }
        Text(
            text = text,
            modifier = if (d(1)) Modifier else modifier!!,
            color = if (d(2)) Color.Unspecified else colorOf(color),
            fontSize = if (d(3)) TextUnit.Unspecified else TextUnit(fontSize),
            fontStyle = if (d(4)) null else fontStyle,
            fontWeight = if (d(5)) null else fontWeight,
            fontFamily = if (d(6)) null else fontFamily,
            letterSpacing = if (d(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            textDecoration = if (d(8)) null else textDecoration,
            textAlign = if (d(9)) null else textAlign,
            lineHeight = if (d(10)) TextUnit.Unspecified else TextUnit(lineHeight),
            overflow = if (d(11)) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = if (d(12)) true else softWrap,
            maxLines = if (d(13)) Int.MAX_VALUE else maxLines,
            onTextLayout = if (d(14)) ({}) else onTextLayout!!,
            style = if (d(15)) LocalTextStyle.current else style!!
        )
    }

    /**
     * As in c, changed and changed1 are ignored, so no call is ever skipped; inlineContent takes
     * bit 14, which moves onTextLayout and style to bits 15 and 16.
     */
    fun b(
        text: AnnotatedString, modifier: Modifier?, color: Any, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: g_2, changed: Int, changed1: Int, defaults: Int
    ) = composer.call {
        val d = { i: Int -> defaults and (1 shl i) != 0 }
        Text(
            text = text,
            modifier = if (d(1)) Modifier else modifier!!,
            color = if (d(2)) Color.Unspecified else colorOf(color),
            fontSize = if (d(3)) TextUnit.Unspecified else TextUnit(fontSize),
            fontStyle = if (d(4)) null else fontStyle,
            fontWeight = if (d(5)) null else fontWeight,
            fontFamily = if (d(6)) null else fontFamily,
            letterSpacing = if (d(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            textDecoration = if (d(8)) null else textDecoration,
            textAlign = if (d(9)) null else textAlign,
            lineHeight = if (d(10)) TextUnit.Unspecified else TextUnit(lineHeight),
            overflow = if (d(11)) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = if (d(12)) true else softWrap,
            maxLines = if (d(13)) Int.MAX_VALUE else maxLines,
            inlineContent = if (d(14)) mapOf() else inlineContent!!,
            onTextLayout = if (d(15)) ({}) else onTextLayout!!,
            style = if (d(16)) LocalTextStyle.current else style!!
        )
    }
}
