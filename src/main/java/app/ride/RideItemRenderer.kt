/*
 * Renders ride-related list rows with Compose. `renderItem` picks a layout from the runtime type
 * of a `PaymentMethod2` model and draws a divider above every `NoticeState` or `RideItemModel` row
 * except the one at index 0. `RenderCard` and `RenderRouteCard` each build an optional
 * leading-icon lambda and hand it to `SimpleCell`, which supplies that lambda's `Modifier`.
 * `RenderRouteCard` also adds a selection checkmark, makes the card clickable when an action
 * exists, and appends a status banner through `renderStatusText`. `RenderRouteItem` reuses
 * `RenderRouteCard`, putting an info icon in the trailing slot when the item has an action.
 */
package app.ride

import android.graphics.ColorMatrixColorFilter
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.cell.CellModel
import app.cell.CellTextModel
import app.model.NoticeState
import app.model.PaymentMethod2
import app.model.RideItemModel
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.theme.simpleCellColors
import com.lehweride2.passengerapp.R

@Composable
fun RenderCard(
    modifier: Modifier = Modifier,
    model: RideItemModel
) {
    // When `model.icon` is null the leading slot is null. Otherwise the modifier from `SimpleCell`
    // is applied before this padding and size, so its constraints wrap the padded icon.
    val leadingIcon: (@Composable (Modifier) -> Unit)? = model.icon?.let { iconRes ->
        @Composable { iconModifier: Modifier ->
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = iconModifier.then(
                    Modifier
                        .padding(
                            start = Dimens.paddingHorizontal,
                            top = Dimens.dimen12,
                            end = Dimens.dimen12,
                            bottom = Dimens.dimen12
                        )
                        .size(Dimens.iconSize)
                ),
                contentScale = ContentScale.Fit
            )
        }
    }

    // Only a plain click is wired here, with no long click, and the icon offset is fixed at
    // `dimen12`.
    SimpleCell(
        modifier = modifier,
        leadingIcon = leadingIcon,
        content = { textModifier ->
            CellText(
                modifier = Modifier.padding(horizontal = Dimens.paddingHorizontal).then(textModifier),
                text = CellTextModel(title = model.text)
            )
        },
        iconStart = Dimens.dimen12,
        onClick = model.onClick
    )
}

@Composable
fun RenderRouteCard(
    modifier: Modifier = Modifier,
    model: NoticeState,
    newComposableInstanceAfter: (@Composable (Modifier) -> Unit)? = null,
    startIndex: Dp = Dimens.dimen12,
    endIndex: Boolean = false,
    onTapUp: SimpleCellColors = simpleCellColors(),
    newFrameInFragmentMapping: FloatArray? = null,
    idOnSelectionPos: Int = 1
) {
    // The card only reacts to taps when the item has an action
    val tintedModifier: Modifier = if (model.item.onActionClick != null) {
        // The null check decides at composition whether the modifier is clickable, and the safe
        // call reads the action again when the tap happens.
        Modifier.clickable { model.item.onActionClick?.invoke() }
    } else {
        Modifier
    }

    Box {
        // The clickable modifier sits on the whole Column, so a tap on the status banner below the
        // cell also fires the action. The caller's `modifier` goes to the cell and the banner, not
        // to this Column.
        Column(modifier = tintedModifier.wrapContentWidth()) {
            val image = model.item.image
            val leadingIcon: (@Composable (Modifier) -> Unit)? = image?.let { cellImage ->
                @Composable { iconModifier: Modifier ->
                    Box(modifier = iconModifier) {
                        Image(
                            painter = painterResource(cellImage.resId),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(
                                    start = Dimens.paddingHorizontal,
                                    top = Dimens.dimen12,
                                    end = Dimens.dimen12,
                                    bottom = Dimens.dimen12
                                )
                                .size(Dimens.iconSize),
                            contentScale = ContentScale.Fit,
                            // Optional color matrix applied to the icon
                            colorFilter = newFrameInFragmentMapping?.let {
                                // The Android color-matrix filter needs a 4x5 matrix, so the array
                                // must hold at least 20 values.
                                ColorMatrixColorFilter(it).asComposeColorFilter()
                            }
                        )
                        // The checkmark is only reachable inside the image branch, so a selected
                        // item with no image shows no selection mark.
                        if (model.selected) {
                            Image(
                                painter = painterResource(R.drawable.ic_confirm),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.TopEnd)
                            )
                        }
                    }
                }
            }

            // With `endIndex` true, the text is wrapped to its content size and `wrapContent` is
            // passed on too. `idOnSelectionPos` sets the text's `maxLines`, which defaults to 1.
            SimpleCell(
                modifier = modifier,
                leadingIcon = leadingIcon,
                content = { textModifier ->
                    CellText(
                        modifier = Modifier
                            .padding(horizontal = Dimens.paddingHorizontal)
                            .then(if (endIndex) textModifier.wrapContentSize() else textModifier),
                        text = CellTextModel(title = model.item.title, subtitle = model.item.subtitle),
                        colors = onTapUp,
                        maxLines = idOnSelectionPos
                    )
                },
                trailingIcon = newComposableInstanceAfter,
                iconStart = startIndex,
                onLongClick = model.item.onLongClick,
                wrapContent = endIndex
            )

            // A null status adds no banner. Otherwise the banner reuses the same caller modifier
            // as the cell above it.
            model.item.status?.let { renderStatusText(modifier, it) }
        }
    }
}

@Composable
fun renderStatusText(modifier: Modifier = Modifier, title: String) {
    // The first padding lies outside the border as a bottom gap, and the last padding lies inside
    // the border around the icon and text.
    Row(
        modifier = modifier
            .padding(bottom = Dimens.paddingBottom)
            .border(
                Dimens.borderWidth,
                PassengerAppTheme.colors.border,
                RoundedCornerShape(Dimens.cornerRadius)
            )
            .padding(Dimens.paddingHorizontal),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `Color.Unspecified` leaves the drawable's own colors untinted.
        Icon(
            painter = painterResource(R.drawable.ic_frown),
            contentDescription = "",
            tint = Color.Unspecified
        )
        // `weight(1f)` gives the text all the width left after the icon and spacing. The
        // uppercased title is cut to one line with an ellipsis.
        Text(
            title.uppercase(),
            modifier = Modifier.weight(1f),
            color = PassengerAppTheme.colors.statusText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PassengerAppTheme.typography.styles.caption
        )
    }
}

@Composable
fun renderItem(modifier: Modifier = Modifier, model: PaymentMethod2, index: Int) {
    // Any other subtype matches the empty `else` branch and renders nothing. `CellModel` rows get
    // neither a divider nor the caller's `modifier`.
    when (model) {
        is CellModel -> {
            CellItem(model, PassengerAppTheme.colors.cellAccent)
        }
        is NoticeState -> {
            // Every item except the first is separated by a divider
            if (index != 0) {
                Divider(
                    modifier = Modifier.padding(horizontal = Dimens.dividerPadding),
                    color = PassengerAppTheme.colors.divider
                )
            }
            val trailingImage = model.item.trailingImage
            // The arguments are positional, so the trailing-image lambda fills
            // `newComposableInstanceAfter`. The other parameters keep their defaults: `dimen12`
            // offset, no wrapping, no color matrix and a single line of text.
            RenderRouteCard(
                modifier,
                model,
                trailingImage?.let { cellImage ->
                    @Composable { iconModifier: Modifier ->
                        CellImage(iconModifier, cellImage, PassengerAppTheme.colors.trailingIcon)
                    }
                }
            )
        }
        is RideItemModel -> {
            // This uses the same rule as the `NoticeState` branch: for example, rows at indexes 0,
            // 1 and 2 get dividers only above 1 and 2.
            if (index != 0) {
                Divider(
                    modifier = Modifier.padding(horizontal = Dimens.dividerPadding),
                    color = PassengerAppTheme.colors.divider
                )
            }
            RenderCard(modifier, model)
        }
        else -> {}
    }
}

@Composable
fun RenderRouteItem(modifier: Modifier = Modifier, model: NoticeState) {
    val effectiveModifier = modifier
    // The info icon appears exactly when `RenderRouteCard` makes the Column clickable, so the icon
    // marks a tappable row.
    val actionIcon: (@Composable (Modifier) -> Unit)? = if (model.item.onActionClick != null) {
        @Composable { iconModifier: Modifier ->
            Icon(Icons.Default.Info, contentDescription = null, modifier = iconModifier)
        }
    } else {
        null
    }
    // Unlike the `renderItem` path, the item's `trailingImage` is never shown here; the trailing
    // slot holds only the info icon or nothing.
    RenderRouteCard(
        modifier = effectiveModifier,
        model = model,
        newComposableInstanceAfter = actionIcon
    )
}
