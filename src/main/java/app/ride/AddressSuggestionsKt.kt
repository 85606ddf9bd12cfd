/*
 * Renders a list of search sections as Compose UI. Header sections become a titled header with a
 * divider under it. Item sections become a cell built by SimpleCell, with a divider below unless
 * the next section is a header. The list can come straight from a LiveData, and nothing is drawn
 * until that LiveData holds a value. Each drag over the list calls ClearActionHandler with the
 * current keyboard controller. PoweredByLogo draws an image only for the GOOGLE source.
 */
package app.ride

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData
import app.places.SuggestionSource
import app.search.HeaderSection
import app.search.ItemSection
import app.search.SearchSection
import app.theme.Dimens
import app.theme.PassengerAppTheme
import com.lehweride2.passengerapp.R

/**
 * Address suggestions list
 *
 * @param modifier
 * @param items
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddressSuggestionList(
    modifier: Modifier = Modifier,
    items: List<SearchSection>,
) {
    // The controller can be null; ClearActionHandler is given it as is and only calls it when it
    // is present.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The caller's modifier is chained after the drag detector, so the gesture handling applies
    // whatever the caller passes.
    Column(
        modifier = Modifier
            .pointerInput(Unit) {
                // Every drag over the list is passed on to the keyboard controller
                detectDragGestures(onDrag = ClearActionHandler(keyboardController))
            }
            .then(modifier)
    ) {
        for ((index, item) in items.withIndex()) {
            // Example: for [Header A, Item x, Header B, Item y], x gets no divider because Header
            // B follows it. y does get one, because getOrNull returns null past the end and null
            // is not a HeaderSection.
            val nextIsHeader = items.getOrNull(index + 1) is HeaderSection
            when (item) {
                is HeaderSection -> {
                    RenderAddressItem(item)
                }

                is ItemSection -> RenderAddressRow(
                    item,
                    showDivider = !nextIsHeader,
                )
            }
        }
    }
}

/**
 * Address suggestions from live data
 *
 * @param addressesLiveData
 * @param modifier
 */
@Composable
fun AddressSuggestionsFromLiveData(
    addressesLiveData: LiveData<List<SearchSection>>,
    modifier: Modifier = Modifier,
) {
    // Without an initial value the state is null until the LiveData emits, and the let below skips
    // the whole list while it is null.
    val liveData = addressesLiveData.observeAsState()
    liveData.value?.let {
        AddressSuggestionList(
            modifier,
            it,
        )
    }
}

/**
 * Powered by logo
 *
 * @param modifier
 * @param logo
 */
@Composable
fun PoweredByLogo(
    modifier: Modifier = Modifier,
    logo: SuggestionSource? = null,
) {
    // Only GOOGLE has a logo; every other source, and null, draws nothing but holds the logo's place
    // (the suggestion list reaches down to it).
    val iconResId: Int? = when (logo) {
        SuggestionSource.GOOGLE -> R.drawable.img_powered_by_google
        else -> null
    }
    // The same modifier goes to the image or to the spacer, so the caller's sizing applies in both
    // cases.
    if (iconResId != null) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = modifier,
        )
    } else {
        Spacer(modifier)
    }
}

/**
 * Render address row
 *
 * @param item
 * @param showDivider
 */
@Composable
fun RenderAddressRow(
    item: ItemSection,
    showDivider: Boolean = false,
) {
    Column {
        // The title color is picked by the enum ordinal of item.type. Ordinals 0 and 1 take
        // textPrimary, ordinal 2 takes MaterialTheme.colors.i(), and any higher ordinal throws
        // during composition.
        val colors = SimpleCellColors(
            when (item.type.ordinal) {
                0, 1 -> PassengerAppTheme.colors.textPrimary
                2 -> MaterialTheme.colors.i()
                else -> throw NoWhenBranchMatchedException()
            },
            PassengerAppTheme.colors.textSecondary,
            MaterialTheme.colors.i(),
            PassengerAppTheme.colors.iconTint,
        )
        // Leading and trailing slots are passed as null when the model has no icon. Each slot
        // lambda hands on the modifier that SimpleCell gives it.
        SimpleCell(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_medium),
                end = dimensionResource(R.dimen.padding_xsmall),
            ),
            leading = item.model.leadingIcon?.let { icon ->
                @Composable { modifier: Modifier ->
                    SimpleCellIcon(modifier, icon, colors.leadingIconColor)
                }
            },
            content = { modifier ->
                SimpleCellContent(
                    Modifier
                        .padding(horizontal = dimensionResource(R.dimen.padding_default))
                        .then(modifier),
                    item.model,
                    colors,
                )
            },
            trailing = item.model.trailingIcon?.let { icon ->
                @Composable { modifier: Modifier ->
                    SimpleCellIcon(modifier, icon, colors.trailingIconColor)
                }
            },
            onClick = item.model.onClick,
        )
        // The divider starts at Dimens.dimen72, so it is inset on the leading side.
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(
                    start = Dimens.dimen72,
                    end = dimensionResource(R.dimen.padding_medium),
                )
            )
        }
    }
}

/**
 * Render address item
 *
 * @param item
 */
@Composable
fun RenderAddressItem(item: HeaderSection) {
    Column {
        // Unlike the row dividers, the header divider is drawn every time, with an equal inset on
        // both sides.
        ListHeader(item.header, PassengerAppTheme.colors.textHeader)
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.base),
            color = PassengerAppTheme.colors.secondaryVariant,
        )
    }
}
