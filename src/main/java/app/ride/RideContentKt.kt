/*
 * Compose UI for ride map markers. A LocationSlot becomes a bubble-shaped button holding an
 * address line and an optional chevron, with a status dot above or below it. A WaypointItem
 * becomes a numbered circle. RenderItem picks the renderer by marker type, and observeModel feeds
 * a LocationSlot from LiveData into the same path. A slot's onClick is read twice: once by the
 * Button and once by RenderChevron, which uses it to decide whether the arrow appears.
 */
package app.ride

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.LiveData
import app.component.ExternalComponent
import app.model.AddressKind
import app.model.CalendarItem
import app.model.LocationSlot
import app.model.MapMarker
import app.model.PinItem
import app.model.Position
import app.model.WaypointItem
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.util.dpToPx
import com.lehweride2.passengerapp.R
import shape.TrianglePointerShape

/**
 * Collects the LiveData as Compose state, so each new LocationSlot it emits recomposes the bubble.
 */
@Composable
fun observeModel(
    liveData: LiveData<LocationSlot>,
) {
    val model by liveData.observeAsState()
    // The state is null until the LiveData has a value, and nothing is drawn in that case.
    model?.let { RenderDetails(it) }
}

@Composable
fun RenderDetails(model: LocationSlot) {
    // A slot that is not visible produces no layout at all, not even its status dot.
    if (model.isVisible) {
        Column(horizontalAlignment = Alignment.l) {
            // The dot is emitted before the button for TOP and after it for BOTTOM, which places
            // it above or below the bubble in the Column. Any other position draws no dot.
            if (model.dotPosition == Position.TOP) RenderStatusDot(model.dotType)
            if (!model.isButtonHidden) {
                // A null handler becomes a no-op so the button can still be built. The same null
                // value also hides the chevron in RenderButtonContent.
                val onClick = model.onClick ?: {}
                val colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.m())
                val elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
                // Zero content padding leaves all spacing to the address line and chevron inside
                // the button.
                val contentPadding = PaddingValues(0.dp)
                val isActive = model.component.isActive()
                val position = model.dotPosition
                // an active component turns the bubble's start corners into pill halves
                val topStart =
                    if (isActive) CornerSize(50) else PassengerAppTheme.shapes.small.topStart
                val bottomStart =
                    if (isActive) CornerSize(50) else PassengerAppTheme.shapes.small.bottomStart
                // The pointer size is converted from dp to pixels with the current density. The
                // last flag is true only for TOP, so it follows the same rule as the dot
                // placement.
                val shape = TrianglePointerShape(
                    topStart,
                    PassengerAppTheme.shapes.small.topEnd,
                    PassengerAppTheme.shapes.small.bottomEnd,
                    bottomStart,
                    with(LocalDensity.current) { Dimens.bubblePointerSize.toPx() },
                    position == Position.TOP,
                )
                Button(
                    onClick = onClick,
                    modifier = Modifier.padding(dimensionResource(R.dimen.padding_default)),
                    elevation = elevation,
                    shape = shape,
                    colors = colors,
                    contentPadding = contentPadding,
                ) {
                    RenderButtonContent(model)
                }
            }

            if (model.dotPosition == Position.BOTTOM) RenderStatusDot(model.dotType)
        }
    }
}

@Composable
fun RenderIcon(resId: Int) =
    Icon(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = Modifier.size(Dimens.iconSize),
        tint = MaterialTheme.colors.f(),
    )

@Composable
fun RenderStatusDot(type: AddressKind) {
    val dotColor = MaterialTheme.colors.i()
    // Exactly one of two drawings is chosen per address kind.
    when (type) {
        // In a 24.dp canvas, a radius value of 12 reaches the edge of the box, so the ring fills
        // it, with a radius-5 dot of dotColor at the centre.
        AddressKind.PRIMARY -> Canvas(modifier = Modifier.size(24.dp)) {
            // outer ring: the middle of the outer circle is cut out
            val hole = Path()
            hole.p(Rect(center, dpToPx(9) * 1f))
            // ClipOp.Difference draws the circle only outside the hole path built just above, so
            // the area inside the hole stays empty.
            clipPath(hole, ClipOp.Difference) {
                drawCircle(color = Color.e, radius = dpToPx(12) * 1f, center = center)
            }
            drawCircle(color = dotColor, radius = dpToPx(5) * 1f, center = center)
        }
        // Two filled discs are layered: the radius-9 dot covers the radius-12 disc except for an
        // outer band of 12 − 9 = 3 units.
        AddressKind.SECONDARY -> Box(
            modifier = Modifier
                .size(24.dp)
                .drawBehind {
                    drawCircle(color = Color.e, radius = dpToPx(12) * 1f, center = center)
                    drawCircle(color = dotColor, radius = dpToPx(9) * 1f, center = center)
                }
        )
    }
}

/**
 * Only LocationSlot and WaypointItem produce content; every other MapMarker subtype renders
 * nothing.
 */
@Composable
fun RenderItem(model: MapMarker) =
    when (model) {
        is LocationSlot -> RenderDetails(model)

        is WaypointItem -> RenderTextItem(model)

        else ->
            Unit
    }

@Composable
fun RenderTextItem(model: WaypointItem) =
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.i(), CircleShape)
            .size(Dimens.waypointSize)
            .border(Dimens.waypointBorderWidth, PassengerAppTheme.colors.border, CircleShape),
        contentAlignment = Alignment.e,
    ) {
        // The index is printed as is, so a waypoint with index 3 shows "3" centred in the circle.
        Text(
            text = model.index.toString(),
            color = MaterialTheme.colors.f(),
            textAlign = TextAlign.Center,
            style = PassengerAppTheme.typography.body
        )
    }

@Composable
fun RenderAddressLine(
    modifier: Modifier,
    text: String,
    type: AddressKind,
) =
    Column(
        horizontalAlignment = Alignment.k,
        verticalArrangement = Arrangement.Center,
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.padding_small))
            .height(Dimens.addressLineHeight)
    ) {
        // The label is chosen by address kind: PRIMARY takes the pickup title and SECONDARY takes
        // the destination title. It is then uppercased before display.
        val title = when (type) {
            AddressKind.PRIMARY -> stringResource(R.string.pickup_address_title)
            AddressKind.SECONDARY -> stringResource(R.string.destination_address_title)
        }
        Text(
            title.uppercase(),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_xxsmall)),
            style = PassengerAppTheme.typography.label,
            color = PassengerAppTheme.colors.iconLabelText,
            maxLines = 1,
        )
        // A fixed width with one line and an ellipsis means a long address is cut off instead of
        // widening the bubble.
        Text(
            text = text,
            modifier = Modifier.width(Dimens.addressTextWidth),
            style = PassengerAppTheme.typography.body,
            color = PassengerAppTheme.colors.labelTextPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

@Composable
fun RenderChevron(
    modifier: Modifier,
    onClick: (() -> Unit)?,
) {
    // The chevron appears only when a click handler exists. The icon has no click handling of its
    // own; taps are handled by the enclosing Button.
    if (onClick != null) {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = PassengerAppTheme.colors.chevronTint,
            modifier = modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
        )
    }
}

@Composable
fun RenderOptionalCard(
    externalComponent: ExternalComponent,
    modifier: Modifier = Modifier,
    visible: Boolean = false,
) {
    // An inactive component renders no panel. The visible flag is only passed through to the
    // content.
    if (externalComponent.isActive()) {
        RidePanel(modifier = modifier) {
            ExternalComponentContent(externalComponent, visible)
        }
    }
}

@Composable
fun RenderMapPin(
    model: PinItem,
) {
    // A pin's own image takes precedence; the default map-pin icon is used only when image is
    // null.
    if (model.image != null) {
        IconImage(model.image)
    } else {
        RenderIcon(resId = R.drawable.ic_map_pin)
    }
}

@Composable
fun RenderCalendarIcon(
    calendarItem: CalendarItem,
) {
    RenderIcon(resId = R.drawable.ic_calendar)
}

@Composable
fun RenderButtonContent(model: LocationSlot) {
    // The address is pinned to the start edge and centred vertically. The chevron is constrained
    // between the address's end and the parent's end, so it sits in whatever width remains.
    ConstraintLayout {
        val (address, chevron) = createRefs()
        RenderAddressLine(
            modifier = Modifier.constrainAs(address) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            text = model.address,
            type = model.dotType,
        )
        RenderChevron(
            modifier = Modifier.constrainAs(chevron) {
                start.linkTo(address.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            onClick = model.onClick,
        )
    }
}
