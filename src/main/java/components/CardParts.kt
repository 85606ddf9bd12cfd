/*
 * Draws the small Compose parts of the card screen: a round accent badge that holds other content
 * such as a number, a list of the card's options split by dividers, and a row showing a wallet
 * payment method's label. Each part takes its colours and text styles from AppTheme. The options
 * list drops null entries, and it makes a row tappable only when that option has an onClick.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import app.theme.Dimens
import items.CardDetails
import payment.WalletPaymentMethod

// The parts only the card screen (app.cards.ui.CardContent) draws.

/** A round badge of [size] holding [content]. */
@Composable
fun BadgeContainer(size: Dp, content: @Composable () -> Unit) {
    // The accent fill is shaped to a circle of the given size and the content is centred, so a
    // 24.dp badge holding BadgeNumber(3) shows the digit in the middle of a 24.dp disc.
    Box(Modifier.size(size).background(AppTheme.colors.accent, CircleShape), contentAlignment = Alignment.Center) { content() }
}

/** The number of a badge. */
@Composable
fun BadgeNumber(number: Int) {
    Text(number.toString(), color = AppTheme.colors.textPrimary, style = AppTheme.typography.regular.body)
}

/** The card's options, one row each, divided; a row with an action is tapped to run it. */
@Composable
fun OptionsList(modifier: Modifier, options: List<CardDetails?>) {
    Column(modifier.fillMaxWidth()) {
        // Nulls are removed before drawing, so a list of [a, null, b] gives two rows, each with a
        // divider above it. An empty list leaves only the empty column.
        options.filterNotNull().forEach { option ->
            Divider(color = AppTheme.colors.border)
            // An option with no onClick gets no clickable modifier, so it takes no taps. A null
            // title is drawn as empty text.
            Text(
                text = option.title.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .then(option.onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier)
                    .padding(vertical = Dimens.contentPadding),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.regular.body,
            )
        }
    }
}

/** A wallet payment method: its label beside an [iconSpacing] gap. */
@Composable
fun PaymentMethodRow(paymentMethod: WalletPaymentMethod, iconSpacing: Dp, clickable: Boolean, maxLines: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The gap comes before the label, which leaves room of width iconSpacing at the row's
        // start.
        Spacer(Modifier.width(iconSpacing))
        // Text longer than maxLines lines is cut off with an ellipsis.
        Text(paymentMethod.label, maxLines = maxLines, overflow = TextOverflow.Ellipsis, color = AppTheme.colors.textPrimary)
    }
}
