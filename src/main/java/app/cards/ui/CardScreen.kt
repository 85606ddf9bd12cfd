/*
 * Builds a card screen in Jetpack Compose. HomeContent reads the title, details, cell, option list
 * and wallet state from DriverDetailsViewModel as observed state and passes them into CardContent
 * inside PassengerAppTheme. CardContent stacks three rows: a header with an image and count badge
 * beside the title, divider and details; a row with an optional wallet payment method and an
 * optional clickable cell; and the options list. Most inputs are nullable, and a null input hides
 * only its own part of the layout.
 */
package app.cards.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import cells.CellModel
import components.BadgeContainer
import components.BadgeNumber
import components.OptionsList
import components.PaymentMethodRow
import items.CardDetails
import payment.PaymentMethod2
import payment.WalletPaymentMethod
import state.observeAsState
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.driverdetails.DriverDetailsViewModel

/**
 * Lays out the whole card from already-resolved values and holds no state of its own, so every
 * change arrives as new arguments from the caller.
 */
@Composable
fun CardContent(
    title: String?,
    details: CardDetails?,
    cell: CellModel?,
    list: List<CardDetails?>,
    badge: PaymentMethod2?,
    onComponentUpdated: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier.padding(Dimens.screenPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // RoundedCornerShape(50) rounds each corner by 50 percent, which turns this background
            // into a pill or circle around the image and badge.
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface, RoundedCornerShape(50))
                    .padding(Dimens.contentSpacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)
            ) {
                // The safe call also covers a null details, because details?.imageUrl is then
                // null.
                if (details?.imageUrl != null) {
                    AsyncImage(
                        model = details.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(Dimens.badgeSize)
                            .clip(CircleShape)
                    )
                }
                // CountBadge emits nothing for a null count, so this column can end up holding
                // only the image.
                CountBadge(numberToDisplay = details?.badgeCount)
            }
            // Adds the header gap only when the left column draws something, using the same two
            // checks as the image and CountBadge.
            if (details?.imageUrl != null || details?.badgeCount != null) {
                Spacer(modifier = Modifier.width(Dimens.headerSpacing))
            }
            Column {
                TitleLabel(title = title)
                // Always passes true, so the divider is always drawn between the title and the
                // details.
                DividerSection(true, Modifier.padding(vertical = Dimens.dividerSpacing))
                ItemDetails(details = details)
            }
        }
        Spacer(modifier = Modifier.height(Dimens.dividerSpacing))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)
        ) {
            // Only a WalletPaymentMethod is shown, and any other PaymentMethod2 leaves this slot
            // empty. weight(1f) lets the box take whatever width the spacer and cell leave free.
            if (badge != null && badge is WalletPaymentMethod) {
                Box(
                    modifier = Modifier
                        .defaultMinSize(minHeight = 60.dp)
                        .weight(1f)
                        .padding(horizontal = Dimens.contentSpacing),
                    contentAlignment = Alignment.TopCenter
                ) {
                    PaymentMethodRow(
                        paymentMethod = badge,
                        iconSpacing = Dimens.detailsSpacing,
                        clickable = false,
                        maxLines = 2
                    )
                }
            }
            // Arrangement.spacedBy also puts contentSpacing on each side of this spacer. Between
            // the wallet box and the cell the gap is therefore sectionSpacing plus two
            // contentSpacing.
            Spacer(modifier = Modifier.width(Dimens.sectionSpacing))
            if (cell != null) {
                // screenWidthDp is converted to dp so it can set a minimum width of one third of
                // the screen. On a 360dp screen that minimum is 120dp.
                val screenWidth = LocalConfiguration.current.screenWidthDp.dp
                // Because clickable comes before padding in the chain, the horizontal padding is
                // part of the touch area.
                Box(
                    modifier = Modifier
                        .background(AppTheme.colors.border, RoundedCornerShape(12.dp))
                        .border(1.dp, AppTheme.colors.border, RoundedCornerShape(12.dp))
                        .defaultMinSize(minWidth = screenWidth / 3, minHeight = 60.dp)
                        .clickable { cell.onClick() }
                        .padding(horizontal = Dimens.contentSpacing),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The highlight is appended to the label. For example, label "Pay " and
                    // highlight "now" give "Pay now", indexOf returns 4, and characters 4 to 7 are
                    // bold.
                    val text = cell.label + (cell.highlight ?: "")
                    val highlight = cell.highlight
                    // The highlighted part and everything after it is drawn bold
                    val highlightStart = if (highlight == null) text.length else text.indexOf(highlight)
                    // With a null highlight the range is empty, so no part of the label is bold.
                    // indexOf finds the first match, so a label that already contains the
                    // highlight string starts the bold part inside the label.
                    Text(
                        text = AnnotatedString(
                            text,
                            spanStyles = listOf(
                                AnnotatedString.Range(
                                    SpanStyle(fontWeight = FontWeight.Bold),
                                    highlightStart,
                                    text.length
                                )
                            )
                        ),
                        modifier = Modifier.align(Alignment.Center),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.medium.caption
                    )
                }
            }
        }
        // The options row always appears, even for an empty list, and is separated from the row
        // above only by its top padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.dividerSpacing)
        ) {
            OptionsList(Modifier.padding(horizontal = 0.dp), list)
        }
    }
    // Notifies the caller on every composition of this content
    onComponentUpdated?.invoke()
}

/**
 * Emits nothing for a null title. The caller's modifier is extended with fillMaxWidth, and long
 * titles wrap to two lines before being cut with an ellipsis.
 */
@Composable
fun TitleLabel(
    title: String?,
    modifier: Modifier = Modifier
) {
    title?.let {
        Text(
            text = it,
            modifier = modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.bold.title
        )
    }
}

/**
 * Emits nothing for null details. The fields title, count, subtitle, hint and footer are shown in
 * that order, each only when it is non-null, and each is held to one line.
 */
@Composable
fun ItemDetails(
    details: CardDetails?,
    modifier: Modifier = Modifier
) {
    details?.let { item ->
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimens.detailsSpacing)
            ) {
                item.title?.let {
                    Text(
                        text = it,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.bold.body
                    )
                }

                item.count?.let {
                    // Zero and negative counts are hidden, so a count of 0 shows nothing and a
                    // count of 3 shows "3".
                    if (it > 0) {
                        Text(
                            text = it.toString(),
                            color = AppTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.regular.body
                        )
                    }
                }

                item.subtitle?.let {
                    Text(
                        text = it,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.regular.body
                    )
                }

                item.hint?.let {
                    Text(
                        text = it,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.regular.body
                    )
                }

                item.footer?.let {
                    Text(
                        text = it,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.bold.body
                    )
                }
            }
        }
    }
}

/**
 * Layers four pieces at the same badgeSize, centred in one Box: the badge with its number, an
 * accent ring, a translucent track and a progress indicator. Later children are drawn on top of
 * earlier ones, and a null number hides all four.
 */
@Composable
fun CountBadge(
    numberToDisplay: Int?
) {
    numberToDisplay?.let {
        Box(
            contentAlignment = Alignment.Center
        ) {
            BadgeContainer(size = Dimens.badgeSize) {
                BadgeNumber(numberToDisplay)
            }

            // Both colours are read here during composition, because the Canvas draw lambda is not
            // a composable scope where MaterialTheme.colors could be read.
            val ringColor = AppTheme.colors.accent
            val trackColor = MaterialTheme.colors.onSurface.copy(alpha = 0.3f)

            Canvas(
                modifier = Modifier
                    .size(Dimens.badgeSize)
                    .padding(Dimens.badgeRingPadding)
            ) {
                // With a radius of half the smaller side, the stroke is centred on the edge of the
                // padded canvas, so half its width reaches past that edge.
                drawCircle(
                    color = ringColor,
                    radius = size.minDimension / 2,
                    center = this.center,
                    style = Stroke(width = Dimens.badgeStrokeWidth.toPx())
                )

                // The track is drawn second, at the same radius and width, so its 30 percent alpha
                // colour blends over the accent ring.
                drawCircle(
                    color = trackColor,
                    radius = size.minDimension / 2,
                    center = this.center,
                    style = Stroke(width = Dimens.badgeStrokeWidth.toPx())
                )
            }

            // No progress value is given, so the indicator is indeterminate and keeps spinning
            // over the rings while the badge is shown.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(Dimens.badgeSize)
                    .padding(Dimens.badgeIndicatorPadding),
                color = MaterialTheme.colors.primary,
                strokeWidth = Dimens.badgeStrokeWidth
            )
        }
    }
}

/**
 * Lets callers toggle the divider with a flag while keeping the border colour in one place.
 */
@Composable
fun DividerSection(show: Boolean, modifier: Modifier = Modifier) {
    if (show) {
        Divider(
            modifier = modifier,
            color = AppTheme.colors.border
        )
    }
}

/**
 * Each `by` delegate reads the observed state, so a change in any one of the five values
 * recomposes the whole card. Only options is given a starting value, emptyList(), which matches
 * CardContent's non-null list parameter. The other four are passed on as nullable values.
 */
@Composable
fun HomeContent(
    viewModel: DriverDetailsViewModel,
    onComponentUpdated: () -> Unit
) {
    val title by viewModel.titleTextState.observeAsState()
    val itemText by viewModel.itemTextState.observeAsState()
    val cellModel by viewModel.cellModelState.observeAsState()
    val options by viewModel.options.observeAsState(emptyList())
    val walletStateModel by viewModel.walletState.observeAsState()

    PassengerAppTheme {
        CardContent(
            title = title,
            details = itemText,
            cell = cellModel,
            list = options,
            badge = walletStateModel,
            onComponentUpdated = onComponentUpdated
        )
    }
}
