/*
 * Draws one route stop in Compose: a summary block with a title, a trailing title, a subtitle and
 * a ride status badge, followed by pickup, via and destination headers joined by drawn arrows.
 * RouteStopItem stacks StopSummary above StopHeaders. statusToIcon maps a RideStatus to a badge
 * style, or to null when the status has none. Both StatusBadge and StopSummary use that null to
 * decide whether any badge is shown. ON_BOARD and PENDING_ACKNOWLEDGE badges sit in the subtitle
 * row, while the other badge statuses replace the title in the first row.
 */
package app.ride

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.header.HeaderData
import app.history.OnBoardBadge
import app.history.PassengerAbsentBadge
import app.history.PendingAcknowledgeBadge
import app.history.PendingAssignmentBadge
import app.history.PickupInProgressBadge
import app.history.StatusBadgeStyle
import app.history.WaitingPickupBadge
import app.status.RideStatus
import app.theme.Dimens
import app.theme.LocalThemeColors
import app.theme.PassengerAppTheme
import app.trip.AddressDetails
import app.util.dpToPx
import com.lehweride2.passengerapp.R

/**
 * Entry point for one stop. The optional modifier applies to the outer Column only.
 */
@Composable
fun RouteStopItem(modifier: Modifier = Modifier, item: AddressDetails) {
    Column(modifier) {
        StopSummary(item)
        // These are the same two conditions that make StopSummary draw its rows. When every
        // summary text is empty the summary draws nothing, so no gap is added above the headers.
        if (!item.title.isNullOrEmpty() || item.trailingTitle.isNotEmpty() ||
            !item.subtitle.isNullOrEmpty() || !item.trailingSubtitle.isNullOrEmpty()
        )
            Spacer(Modifier.padding(vertical = Dimens.itemSpacing))

        StopHeaders(item)
    }
}

/**
 * Draws nothing at all when the status has no badge style, so callers can place it without
 * checking the status first.
 */
@Composable
fun StatusBadge(
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.Start,
    status: RideStatus
) {
    val badge = statusToIcon(status)
    if (badge != null) {
        Column(modifier, horizontalAlignment = alignment) {
            // The border is chained before badge.modifier, so anything that modifier adds sits
            // inside the outlined shape.
            Text(
                modifier = Modifier
                    .border(1.dp, badge.color(), RoundedCornerShape(Dimens.cornerSmall))
                    .then(badge.modifier),
                text = badge.label(),
                color = badge.color(),
                style = badge.textStyle()
            )
        }
    }
}

/**
 * Six statuses have a badge style and every other status returns null. StopSummary also calls this
 * function just to test whether a badge exists.
 */
fun statusToIcon(status: RideStatus): StatusBadgeStyle? {
    return when (status) {
        RideStatus.PENDING_ASSIGMENT -> PendingAssignmentBadge
        RideStatus.PICKUP_IN_PROGRESS -> PickupInProgressBadge
        RideStatus.WAITING_PICKUP -> WaitingPickupBadge
        RideStatus.PASSENGER_ABSENT -> PassengerAbsentBadge
        RideStatus.ON_BOARD -> OnBoardBadge
        RideStatus.PENDING_ACKNOWLEDGE -> PendingAcknowledgeBadge
        else -> null
    }
}

/**
 * Shows pickup and destination headers, each only when its value is non-null. The connector
 * between them is drawn only when both are present.
 */
@Composable
fun StopHeaders(item: AddressDetails) {
    // The header title is the localized pickup label in upper case, and the value is the pickup
    // text.
    item.pickup?.let {
        TextHeader(
            titleStyle = PassengerAppTheme.labels.header,
            valueStyle = PassengerAppTheme.texts.value,
            data = HeaderData(title = stringResource(id = R.string.generic_header_pickup).uppercase(), value = it),
            compact = true,
            highlighted = false
        )
        // With no destination no connector follows, so a fixed gap closes off the pickup header
        // instead.
        if (item.destination == null)
            Spacer(Modifier.size(Dimens.headerSpacing))
    }

    if (item.pickup != null && item.destination != null) {
        // Read once here because the drawBehind lambdas below run outside composition and cannot
        // read MaterialTheme themselves.
        val color = MaterialTheme.colors.primary
        if (item.vias.isNotEmpty()) {
            // zIndex(1f) makes this column draw above its siblings, so the arrows and cards are
            // not painted over by neighbouring content.
            Column(
                modifier = Modifier
                    .padding(top = Dimens.routeSpacing)
                    .zIndex(1f)
                    .fillMaxWidth()
            ) {
                // Each via gets its own arrow segment and card, so with two vias the route shows
                // two arrows before the final destination header.
                item.vias.forEach { via ->
                    ConstraintLayout {
                        // The line box is 32dp wide and centred over the span of the content card,
                        // and the card is placed below it.
                        val (line, content) = createRefs()
                        // Connector line with a side branch and an arrow pointing at the via stop
                        Box(
                            modifier = Modifier
                                .constrainAs(line) {
                                    start.linkTo(content.start)
                                    end.linkTo(content.end)
                                    top.linkTo(parent.top)
                                    width = Dimension.value(32.dp)
                                    height = Dimension.fillToConstraints
                                }
                                .padding(bottom = Dimens.routeSpacing)
                                .drawBehind {
                                    // The vertical stem runs down the centre and stops 4dp short
                                    // of the bottom, so it ends inside the arrowhead instead of
                                    // past its tip.
                                    drawLine(
                                        color,
                                        Offset(size.width / 2, 0f),
                                        Offset(size.width / 2, size.height - dpToPx(4)),
                                        strokeWidth = dpToPx(2)
                                    )
                                    // A side branch at mid-height runs from the centre to three
                                    // quarters of the width. For a 32dp box that is from 16dp to
                                    // 24dp.
                                    drawLine(
                                        color,
                                        Offset(size.width / 2, size.height / 2),
                                        Offset(size.width - size.width / 4, size.height / 2),
                                        strokeWidth = dpToPx(2)
                                    )
                                    // Filled arrowhead with its tip at the bottom centre and its
                                    // base 8dp above the tip, 8dp wide. Filling the path closes
                                    // the triangle.
                                    val path = Path()
                                    path.moveTo(size.width / 2f, size.height)
                                    path.lineTo(size.width / 2f - dpToPx(4), size.height - dpToPx(8))
                                    path.lineTo(size.width / 2f + dpToPx(4), size.height - dpToPx(8))
                                    drawPath(path, SolidColor(color))
                                }
                        )
                        // The card spans the full parent width under the arrow. Padding comes
                        // before background, so the bottom gap stays outside the rounded card.
                        Column(
                            modifier = Modifier
                                .constrainAs(content) {
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    top.linkTo(line.bottom)
                                    bottom.linkTo(parent.bottom)
                                    width = Dimension.matchParent
                                    height = Dimension.wrapContent
                                }
                                .padding(bottom = Dimens.routeSpacing)
                                .background(LocalThemeColors.current.cardBackground, RoundedCornerShape(6.dp))
                        ) {
                            // The title comes from the via label resource and the value is this
                            // via's text.
                            TextHeader(
                                modifier = Modifier.padding(Dimens.headerSpacing).fillMaxWidth(),
                                data = HeaderData(title = stringResource(id = R.string.via_cell_title), value = via),
                                compact = true
                            )
                        }
                    }
                }
            }
        } else {
            // With no vias there is a single arrow, which reuses the stem and arrowhead geometry
            // of the via branch but has no side branch, followed by a divider.
            ConstraintLayout(modifier = Modifier.padding(vertical = Dimens.routeSpacing)) {
                val (line, content) = createRefs()
                // Connector line with an arrow pointing at the destination
                Box(
                    modifier = Modifier
                        .constrainAs(line) {
                            start.linkTo(content.start)
                            end.linkTo(content.end)
                            top.linkTo(parent.top)
                            width = Dimension.value(32.dp)
                            height = Dimension.fillToConstraints
                        }
                        .drawBehind {
                            drawLine(
                                color,
                                Offset(size.width / 2, 0f),
                                Offset(size.width / 2, size.height - dpToPx(4)),
                                strokeWidth = dpToPx(2)
                            )
                            val path = Path()
                            path.moveTo(size.width / 2f, size.height)
                            path.lineTo(size.width / 2f - dpToPx(4), size.height - dpToPx(8))
                            path.lineTo(size.width / 2f + dpToPx(4), size.height - dpToPx(8))
                            drawPath(path, SolidColor(color))
                        }
                )
                // The divider plays the role of the via card, filling the width below the arrow.
                Divider(
                    modifier = Modifier
                        .padding(vertical = Dimens.routeSpacing)
                        .constrainAs(content) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(line.bottom)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.matchParent
                            height = Dimension.wrapContent
                        },
                    color = LocalThemeColors.current.divider
                )
            }
        }
    }

    // The destination header mirrors the pickup header and is always the last element when it is
    // present.
    item.destination?.let {
        TextHeader(
            titleStyle = PassengerAppTheme.labels.header,
            valueStyle = PassengerAppTheme.texts.value,
            data = HeaderData(title = stringResource(id = R.string.generic_header_destination).uppercase(), value = it),
            compact = true,
            highlighted = false
        )
    }
}

/**
 * Draws up to two rows. Each row appears only when at least one of its texts is non-empty.
 */
@Composable
fun StopSummary(item: AddressDetails) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Empty and null titles are treated alike. trailingTitle is tested with isNotEmpty only,
        // so it is expected to be non-null here.
        if (!item.title.isNullOrEmpty() || item.trailingTitle.isNotEmpty()) {
            // These statuses show their badge in the second row instead
            val showBadge = item.status != RideStatus.ON_BOARD &&
                item.status != RideStatus.PENDING_ACKNOWLEDGE &&
                statusToIcon(item.status) != null
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The badge replaces the title, not adds to it. For example, WAITING_PICKUP shows
                // its badge and hides the title, while ON_BOARD keeps the title here and shows its
                // badge in the second row.
                if (!showBadge)
                    Text(
                        modifier = Modifier.align(Alignment.Bottom),
                        text = item.title ?: "",
                        style = PassengerAppTheme.texts.lineMain,
                        color = MaterialTheme.colors.primary,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                else
                    StatusBadge(modifier = Modifier.align(Alignment.Bottom).padding(bottom = 4.dp), status = item.status)
                // With weight 1f the trailing title takes all the width the title or badge leaves.
                // It is end-aligned and cut with an ellipsis if it does not fit.
                Text(
                    modifier = Modifier.weight(1f).align(Alignment.Bottom),
                    text = item.trailingTitle,
                    style = PassengerAppTheme.texts.lineMain,
                    color = LocalThemeColors.current.textPrimary,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Second row, shown when either subtitle text is non-empty. The two columns split the
        // width after the 2dp spacer in a 3:1 ratio.
        if (!item.subtitle.isNullOrEmpty() || !item.trailingSubtitle.isNullOrEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.size(2.dp))
                Text(
                    modifier = Modifier.weight(0.75f),
                    text = item.subtitle ?: "",
                    style = PassengerAppTheme.texts.value,
                    color = LocalThemeColors.current.textPrimary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // For these two statuses the badge takes the trailing column, so trailingSubtitle
                // is not shown even if it is set. The badge still only appears when this row is
                // drawn.
                if (item.status == RideStatus.ON_BOARD || item.status == RideStatus.PENDING_ACKNOWLEDGE)
                    StatusBadge(Modifier.weight(0.25f), Alignment.End, item.status)
                else
                    Text(
                        modifier = Modifier.weight(0.25f),
                        text = item.trailingSubtitle ?: "",
                        style = PassengerAppTheme.labels.small,
                        color = LocalThemeColors.current.textSecondary,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
            }
        }
    }
}
