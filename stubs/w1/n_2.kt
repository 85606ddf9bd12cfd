// Stand-in for the minified name w1.n_2: androidx.compose.ui.text.SpanStyle. The function n_2 is its
// constructor in compiled form: colours and text units as raw Longs, then a mask whose set bits take
// the defaults (bit 0 color ... bit 13 shadow).
package w1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import c1.colorOf
import i2.textUnitOf

/**
 * Builds a SpanStyle in which each set mask bit drops its argument for the default: mask 3 ignores
 * the color and fontSize Longs and gives Color.Unspecified and TextUnit.Unspecified, while mask 0
 * converts every Long through colorOf or textUnitOf.
 */
typealias n_2 = SpanStyle

fun n_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, mask: Int
): SpanStyle = SpanStyle(
    color = if (mask and 1 != 0) Color.Unspecified else colorOf(color),
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnitOf(fontSize),
    fontWeight = if (mask and 4 != 0) null else fontWeight,
    fontStyle = if (mask and 8 != 0) null else fontStyle,
    fontSynthesis = if (mask and 16 != 0) null else fontSynthesis,
    fontFamily = if (mask and 32 != 0) null else fontFamily,
    fontFeatureSettings = if (mask and 64 != 0) null else fontFeatureSettings,
    letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else textUnitOf(letterSpacing),
    baselineShift = if (mask and 256 != 0) null else baselineShift,
    textGeometricTransform = if (mask and 512 != 0) null else textGeometricTransform,
    localeList = if (mask and 1024 != 0) null else localeList,
    background = if (mask and 2048 != 0) Color.Unspecified else colorOf(background),
    textDecoration = if (mask and 4096 != 0) null else textDecoration,
    shadow = if (mask and 8192 != 0) null else shadow
)
