/*
 * Renders one history tab. It reads the list view model's loading, error, empty and content flags,
 * its empty-state data and its items, and shows one of four states inside the app theme. In the
 * content state it draws a lazy list of AddressDetails cards and keeps telling the view model
 * whether the list is scrolled near its end, so more rows can be paged in. Clicking a card calls
 * that item's own onClick with its row index.
 */
package app.history

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.addresses.AddressDetails
import app.ride.GenericError
import app.ride.IconWithLabel
import app.ride.ProgressIndicatorColored
import app.ride.StopSummary
import app.theme.Dimens
import app.theme.LocalColors
import app.theme.PassengerAppTheme
import history.HistoryEmptyState
import history.upcoming.HistoryListViewModel

@Composable
fun HistoryPageScreen(
    viewModel: HistoryListViewModel,
    onContentLoaded: () -> Unit,
) {
    // Each flag is false until its LiveData holds a value, so the first frame can match no branch
    // and draw nothing.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val isEmpty by viewModel.isEmpty.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val state by viewModel.state.observeAsState()

    PassengerAppTheme {
        HistoryPageStateContent(
            isLoading = isLoading,
            isError = isError,
            isEmpty = isEmpty,
            isContent = isContent,
            state = state,
            viewModel = viewModel,
            onContentLoaded = onContentLoaded,
            onBottomReached = { viewModel.onBottomReached(it) }
        )
    }
}

@Composable
private fun HistoryPageItems(
    modifier: Modifier = Modifier,
    items: List<AddressDetails>,
    onBottomReached: (Boolean) -> Unit
) {
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(Dimens.dimen16)
    ) {
        // Rows are looked up by position. The same index goes to the card so that a click reports
        // which row it was.
        items(items.size) { index ->
            HistoryItem(
                index = index,
                item = items[index],
            )
        }
    }

    // for pagination
    val isAtBottom = remember {
        // The layout is read again on every scroll, but readers are only notified when the Boolean
        // result changes.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val totalItems = layoutInfo.totalItemsCount
            val lastVisibleItemIndex = listState.firstVisibleItemIndex
            val visibleItemsCount = layoutInfo.visibleItemsInfo.size

            // This is true once the first visible index reaches one short of the last screenful.
            // With 20 items and 5 visible, the limit is 20 - 5 - 1 = 14, so it turns true when the
            // first visible index is 14. The count check keeps it false before anything is laid
            // out.
            visibleItemsCount > 0 && lastVisibleItemIndex >= totalItems - visibleItemsCount - 1
        }
    }
    // The effect is keyed on the Boolean, so the callback runs on first composition and again on
    // every change, passing false as well as true.
    LaunchedEffect(isAtBottom.value) {
        onBottomReached(isAtBottom.value)
    }
}

@Composable
private fun HistoryPageStateContent(
    isLoading: Boolean,
    isError: Boolean,
    isEmpty: Boolean,
    isContent: Boolean,
    state: HistoryEmptyState?,
    viewModel: HistoryListViewModel,
    onContentLoaded: () -> Unit,
    onBottomReached: (Boolean) -> Unit
) {
    val items by viewModel.items.observeAsState(emptyList())

    // The branches are checked in order: loading beats error, error beats empty, and empty beats
    // content. When every flag is false, nothing is drawn.
    when {
        isLoading -> {
            ProgressIndicatorColored(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.loadingPaddingVertical)
            )
        }

        isError -> GenericError(
            modifier = Modifier.fillMaxWidth()
        )

        // If the empty flag is set but no state has arrived yet, this draws nothing.
        isEmpty -> state?.let { emptyState ->
            IconWithLabel(
                modifier = Modifier.fillMaxWidth(),
                icon = painterResource(emptyState.icon),
                labelRes = emptyState.label
            )
        }

        isContent -> {
            HistoryPageItems(
                modifier = Modifier.padding(
                    start = Dimens.dimen16,
                    top = Dimens.listPaddingTop,
                    end = Dimens.dimen16
                ),
                items = items,
                onBottomReached = onBottomReached
            )
            // This runs during composition after the list is emitted, so it fires on every
            // recomposition that takes this branch.
            onContentLoaded()
        }
    }
}

@Composable
private fun HistoryItem(
    index: Int,
    item: AddressDetails,
) {
    val colors = LocalColors.current

    // The border is drawn first, then the surface background, then click handling, which passes
    // the row index to the item's onClick.
    Box(
        modifier = Modifier
            .border(1.dp, colors.border, RoundedCornerShape(Dimens.cornerRadiusSmall))
            .background(LocalColors.current.surface)
            .clickable { item.onClick(index) }
    ) {
        StopSummary(
            modifier = Modifier.padding(
                start = Dimens.itemPaddingStart,
                top = Dimens.itemPaddingTop,
                end = Dimens.itemPaddingEnd,
                bottom = Dimens.itemPaddingBottom
            ),
            detail = item
        )
    }
}
