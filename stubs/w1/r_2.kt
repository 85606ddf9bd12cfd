// Stand-in for the minified name w1.r_2: androidx.compose.ui.text.TextStyle (a = copy in compiled form:
// colours and text units as raw Longs or Colors, then a mask whose set bits keep the style's own value,
// bit 0 color ... bit 17 textIndent).
package w1

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import c1.colorOf
import i2.textUnitOf

/**
 * Copies a TextStyle in which each set mask bit keeps the style's own field and ignores the
 * argument: mask 3 keeps the style's color and fontSize, while mask 0 takes every argument, with
 * color and background going through colorOf and the three Long units through textUnitOf.
 */
object r_2 {
    fun a(
        style: TextStyle, color: Any, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long,
        baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?,
        background: Any, textDecoration: TextDecoration?, shadow: Shadow?, textAlign: TextAlign?,
        textDirection: TextDirection?, lineHeight: Long, textIndent: TextIndent?, mask: Int
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else colorOf(color),
        fontSize = if (mask and 2 != 0) style.fontSize else textUnitOf(fontSize),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
        fontStyle = if (mask and 8 != 0) style.fontStyle else fontStyle,
        fontSynthesis = if (mask and 16 != 0) style.fontSynthesis else fontSynthesis,
        fontFamily = if (mask and 32 != 0) style.fontFamily else fontFamily,
        fontFeatureSettings = if (mask and 64 != 0) style.fontFeatureSettings else fontFeatureSettings,
        letterSpacing = if (mask and 128 != 0) style.letterSpacing else textUnitOf(letterSpacing),
        baselineShift = if (mask and 256 != 0) style.baselineShift else baselineShift,
        textGeometricTransform = if (mask and 512 != 0) style.textGeometricTransform else textGeometricTransform,
        localeList = if (mask and 1024 != 0) style.localeList else localeList,
        background = if (mask and 2048 != 0) style.background else colorOf(background),
        textDecoration = if (mask and 4096 != 0) style.textDecoration else textDecoration,
        shadow = if (mask and 8192 != 0) style.shadow else shadow,
        textAlign = if (mask and 16384 != 0) style.textAlign else textAlign!!,
        textDirection = if (mask and 32768 != 0) style.textDirection else textDirection!!,
        lineHeight = if (mask and 65536 != 0) style.lineHeight else textUnitOf(lineHeight),
        textIndent = if (mask and 131072 != 0) style.textIndent else textIndent
    )
}
