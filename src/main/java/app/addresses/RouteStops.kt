/*
 * Draws the route editor: a column of address fields with a narrow strip beside it, where each
 * stop gets a marker and consecutive markers are joined by solid or dashed lines. drawRouteEditor
 * flattens pickup, vias and destination into one ordered list. drawRouteStops lays out both the
 * markers and the fields from that same list, so marker index i sits beside field i.
 */
package app.addresses

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.components.AddressField
import app.graphics.drawSolidLine
import app.state.RouteItem
import app.theme.Dimens
import app.theme.PassengerAppTheme

/**
 * Shows the route stops as address fields next to a column of markers
 * joined by lines.
 */
@Composable
fun drawRouteStops(
    items: List<RouteItem>
) {
    // pointRadius serves as the outer horizontal padding and as the vertical gap between fields,
    // and the marker math below reuses it as that gap.
    val pointRadius = Dimens.dimen16Alt3
    // segmentHeight is the width of the marker strip, so a filled marker is segmentHeight across
    // and line ends are pulled back by half of it.
    val segmentHeight = Dimens.dimen10Alt1
    val lineWidth = 1.5.dp
    val segmentEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    val colors = PassengerAppTheme.colors

    // IntrinsicSize.Min makes the row only as tall as its content, so the spacer's fillMaxHeight
    // matches the column of fields the markers must line up with.
    Row(
        modifier = Modifier
            .padding(horizontal = pointRadius)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(Dimens.routeSpacing)
    ) {
        Spacer(
            modifier = Modifier
                .width(segmentHeight)
                .fillMaxHeight()
                .drawBehind {
                    // Splits the strip height into one equal slot per item, with pointRadius gaps
                    // between them, mirroring the Column's spacedBy. Example: height 300px,
                    // pointRadius 16px, three items give gaps of 32, content of 268 and a slot of
                    // about 89.3px.
                    val totalVerticalSpacing = pointRadius.toPx() * (items.size - 1)
                    val contentHeight = size.height - totalVerticalSpacing
                    val dynamicSpacing = contentHeight / items.size

                    fun Float.coordinate(index: Int): Offset {
                        // The centre of slot index is half a slot plus one slot and one gap per
                        // preceding item, so the numbers above give y of about 44.7, 150 and
                        // 255.3, with x at the strip's centre.
                        val y = dynamicSpacing / 2 + (pointRadius.toPx() + dynamicSpacing) * index
                        return Offset(size.width / 2, y)
                    }

                    val points = buildList {
                        items.forEachIndexed { i, _ ->
                            add(pointRadius.toPx().coordinate(i))
                        }
                    }

                    // First and last stops get a filled marker, intermediate stops a ring.
                    points.forEachIndexed { i, offset ->
                        if (i == 0 || i == points.lastIndex) {
                            // No radius is given, so Compose uses half the strip's smaller side; a
                            // one-item list gets a single filled marker because index 0 is also
                            // the last.
                            drawCircle(
                                color = colors.disabled,
                                center = offset
                            )
                        } else {
                            drawCircle(
                                color = colors.disabled,
                                radius = 4.dp.toPx(),
                                center = offset,
                                style = Stroke(width = 2.dp.toPx())
                            )
                        }
                    }

                    // windowed(2) yields each consecutive pair, so index i joins points i and i+1;
                    // fewer than two items give no lines, and an empty list draws nothing.
                    items.windowed(2).forEachIndexed { index, (current, next) ->
                        val from = points[index]
                        val to = points[index + 1]
                        // Starting and ending half a strip width from each centre keeps the line
                        // clear of the filled end markers.
                        val fromGap = segmentHeight.toPx() / 2
                        val toGap = segmentHeight.toPx() / 2
                        if (current.highlighted && next.highlighted) {
                            drawSolidLine(
                                colors.disabled,
                                Offset(from.x, from.y + fromGap),
                                Offset(to.x, to.y - toGap),
                                lineWidth.toPx()
                            )
                        } else {
                            drawLine(
                                color = colors.disabled,
                                start = Offset(from.x, from.y + fromGap),
                                end = Offset(to.x, to.y - toGap),
                                strokeWidth = lineWidth.toPx(),
                                pathEffect = segmentEffect
                            )
                        }
                    }
                }
        )
        // Fields use the same pointRadius gap the marker math assumes, so markers centre on fields
        // only when the fields share one height.
        Column(verticalArrangement = Arrangement.spacedBy(pointRadius)) {
            items.forEach { item ->
                AddressField(
                    enabled = true,
                    state = item.form,
                    config = item.fieldConfig,
                    focusRequester = FocusRequester()
                )
            }
        }
    }
}

/**
 * Builds the route field list from the pickup, via and destination states
 * and draws it in order.
 */
@Composable
fun drawRouteEditor(
    pickup: MutableState<RouteItem>,
    vias: MutableState<List<RouteItem>>,
    destination: MutableState<RouteItem>
) {
    // Reading each .value subscribes this composable to all three states, and the order pickup,
    // vias, destination decides which stops get the end markers.
    val fields = buildList {
        add(pickup.value)
        addAll(vias.value)
        add(destination.value)
    }
    drawRouteStops(fields)
}
