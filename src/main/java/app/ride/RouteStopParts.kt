package app.ride

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.header.HeaderData
import app.history.StatusBadgeStyle
import app.theme.Dimens
import app.theme.LocalThemeColors
import app.theme.PassengerAppTheme

/** A status label's text, as the route rows read it. */
internal val StatusBadgeStyle.label: @Composable () -> String get() = text

/** A status label's text style, as the route rows read it. */
internal val StatusBadgeStyle.textStyle: @Composable () -> TextStyle get() = style

/**
 * A header: its title over its value. [compact] keeps them close together; [highlighted] draws the
 * value in the primary colour.
 */
@Composable
fun TextHeader(
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = PassengerAppTheme.labels.header,
    valueStyle: TextStyle = PassengerAppTheme.texts.value,
    data: HeaderData,
    compact: Boolean = false,
    highlighted: Boolean = false,
) {
    Column(modifier) {
        Text(text = data.title, style = titleStyle, color = LocalThemeColors.current.textSecondary)
        Spacer(Modifier.height(if (compact) Dimens.dimen4 else Dimens.dimen8))
        val valueColor: Color = if (highlighted) MaterialTheme.colors.primary else LocalThemeColors.current.textPrimary
        Text(text = data.value, style = valueStyle, color = valueColor)
    }
}
