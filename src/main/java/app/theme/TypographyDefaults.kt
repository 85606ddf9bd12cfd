/*
 * Builds the app's typography sets from one table of sizes and weights. passengerAppTypography
 * adds a size offset to every entry, giving default, compact and large sets that keep the same
 * weights and relative steps. The header title and Material's own typography are kept separately,
 * so the offset never affects them.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's typography sets. The compact and large sets are the default set with every size 2 sp
 * smaller or larger.
 */
object TypographyDefaults {

    /**
     * The sets are built once, when the object is first used, and shared from then on.
     */
    val defaultTypography: PassengerAppTypography = passengerAppTypography(0)
    val compactTypography: PassengerAppTypography = passengerAppTypography(-2)
    val largeTypography: PassengerAppTypography = passengerAppTypography(2)

    val headerTypography = HeaderTypography(
        title = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
    )

    /** Handed to MaterialTheme: Material's defaults. */
    val materialTypography = Typography()

    /**
     * For example, heading3 is 18 sp in the default set, 16 sp in the compact set and 20 sp in the
     * large set; caption2 drops to 8 sp in the compact set.
     */
    private fun passengerAppTypography(sizeOffset: Int): PassengerAppTypography {
        // Weight defaults to Normal, so bodyText and both captions are regular text.
        fun style(size: Int, weight: FontWeight = FontWeight.Normal) =
            TextStyle(fontSize = (size + sizeOffset).sp, fontWeight = weight)

        return PassengerAppTypography(
            display1 = style(34, FontWeight.Bold),
            display2 = style(28, FontWeight.Bold),
            display3 = style(24, FontWeight.Bold),
            display4 = style(20, FontWeight.Bold),
            heading1 = style(22, FontWeight.SemiBold),
            heading2 = style(20, FontWeight.SemiBold),
            heading3 = style(18, FontWeight.SemiBold),
            heading4 = style(16, FontWeight.SemiBold),
            buttonText = style(16, FontWeight.Medium),
            subHead = style(16, FontWeight.Medium),
            bodyText = style(14),
            caption1 = style(12),
            caption2 = style(10)
        )
    }
}
