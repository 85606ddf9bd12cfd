/*
 * Renders flight message models. MessageTexts stacks the optional title, body and footer as single
 * lines, and both MessageIconCard and MessageScaffold reuse it. The card adds a flight icon and a
 * dotted vertical divider inside a rounded row. The scaffold places the texts in a ChatScaffold
 * and shows the trailing slot and the click handling only when the model carries an onClick.
 */
package app.booking.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.booking.chat.ChatScaffold
import app.booking.message.FlightDetails
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R

/**
 * Display main message and paragraphs if provided
 */
@Composable
fun MessageTexts(modifier: Modifier, model: FlightDetails) {
    // The column is centered vertically, so when the caller gives it more height than the texts
    // need, the texts sit in the middle.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        // Each text is emitted only when its field is non-null, so a model with all three fields
        // null produces an empty column.
        if (model.title != null) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = model.title,
                style = AppTheme.Default.typography.headline7,
                color = PassengerAppTheme.colors().primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Body and footer share the body4 style and the secondary color, and each of the three
        // texts is cut to one line with an ellipsis.
        if (model.body != null) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = model.body,
                style = AppTheme.Default.typography.body4,
                color = PassengerAppTheme.colors().secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        if (model.footer != null) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = model.footer,
                style = AppTheme.Default.typography.body4,
                color = PassengerAppTheme.colors().secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * A card containing an icon, a dashed divider and the texts of the message model
 */
@Composable
fun MessageIconCard(modifier: Modifier = Modifier, model: FlightDetails) {
    // IntrinsicSize.Min makes the row as tall as its children's minimum intrinsic height, so the
    // divider box's fillMaxHeight matches the text column instead of stretching without bound.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(
                color = PassengerAppTheme.colors().background,
                shape = RoundedCornerShape(Dimens.dimen24)
            )
            .padding(horizontal = Dimens.dimen16)
    ) {
        // A tint of Color.Unspecified draws the drawable in its own colors.
        Icon(
            modifier = Modifier
                .padding(horizontal = Dimens.dimen12, vertical = Dimens.iconVerticalPadding)
                .size(Dimens.iconSize),
            painter = painterResource(id = R.drawable.ic_flight),
            contentDescription = "",
            tint = Color.Unspecified
        )
        // The color is read here because MaterialTheme.colors is composable and cannot be read
        // inside the drawBehind lambda.
        val lineColor = MaterialTheme.colors.onSurface
        // Vertical dotted line drawn in the middle of the box
        Box(
            modifier = Modifier
                .width(Dimens.dividerWidth)
                .fillMaxHeight()
                .drawBehind {
                    // Start and end lie on the box's horizontal center, running from its top edge
                    // to its bottom edge.
                    val start = Offset(size.width / 2, 0f)
                    val end = Offset(size.width / 2, size.height)
                    val strokeWidth = Dimens.dividerWidth.toPx()
                    val dot = Path()
                    // The stamp is a circle of radius 4 px centered at (0, 4), so each dot is 8 px
                    // across.
                    dot.addOval(Rect(Offset(0f, 4f), 4f))
                    // Stamping the dot every 12 px with phase 0 leaves 4 px gaps between dots; on
                    // a 100 px tall box, dots land at 0, 12, and so on up to 96, nine in all. The
                    // Translate style moves the stamp along the line without rotating it.
                    drawLine(
                        color = lineColor,
                        start = start,
                        end = end,
                        strokeWidth = strokeWidth,
                        pathEffect = PathEffect.stampedPathEffect(dot, 12f, 0f, StampedPathEffectStyle.Translate)
                    )
                }
        )
        // Filling the row height lets the column's centered arrangement place the texts in the
        // vertical middle of the card.
        MessageTexts(
            modifier = Modifier
                .padding(start = Dimens.dimen12)
                .fillMaxHeight(),
            model = model
        )
    }
}

/**
 * String message model in a chat scaffold, clickable when the model has an action
 */
@Composable
fun MessageScaffold(modifier: Modifier = Modifier, model: FlightDetails) {
    // onClick is read once, so the same value decides both whether the trailing slot is shown and
    // which click handler is passed.
    val onClick = model.onClick
    // The content lambda receives a modifier from ChatScaffold and adds the start padding to it.
    ChatScaffold(
        modifier = modifier.padding(vertical = Dimens.dimen3),
        leading = MessageScaffoldSlots.leading,
        content = {
            MessageTexts(modifier = it.padding(start = Dimens.messageStartPadding), model = model)
        },
        trailing = if (onClick == null) null else MessageScaffoldSlots.trailing,
        onClick = onClick
    )
}
