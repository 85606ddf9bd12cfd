/*
 * Shows a form of custom detail fields taken from a DetailsViewModel. DetailsScreen turns the view
 * model's LiveData into Compose state and hands the plain values through ScreenContent to
 * ScreenScaffold, with ItemList as its content. ItemList builds one FocusRequester per item and
 * then picks a field composable for each item by its type. Each field gets its own requester and
 * the next item's requester, and the last field gets null.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import app.addresses.ScreenScaffold
import app.ride.FormInputTextField
import app.ride.FormTextFieldFocusable
import app.theme.Dimens
import app.theme.PassengerAppTheme
import viewmodels.DetailsViewModel
import details.BlockDetailsItem
import details.ChoiceDetailsItem
import details.DetailsItem
import state.ToolbarState

@Composable
internal fun DetailsScreen(
    viewModel: DetailsViewModel,
) {
    // Until each LiveData emits, these defaults hold: false flags, a default ToolbarState and an
    // empty list, so ItemList shows no rows before the first emission of customFields.
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isContent by viewModel.isContent.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val toolbar by viewModel.toolbar.observeAsState(ToolbarState())
    val customFields by viewModel.customFields.observeAsState(emptyList())
    PassengerAppTheme {
        ScreenContent(
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbar = toolbar,
            items = customFields,
        )
    }
}

/**
 * Takes plain values, not the view model, so it can be composed with fixed state; ItemList is
 * passed to the scaffold as its content lambda.
 */
@Composable
internal fun ScreenContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarState,
    items: List<DetailsItem>,
) {
    ScreenScaffold(
        isLoading = isLoading,
        isContent = isContent,
        isError = isError,
        toolbar = toolbar,
        content = {
            ItemList(items)
        }
    )
}

@Composable
internal fun ItemList(
    items: List<DetailsItem>,
) {
    // One focus requester per item; each field also gets the next one so focus can move forward.
    val focusRequesters = items.map { remember { FocusRequester() } }
    // Padding is applied on the start, end and bottom only, and the rows are spaced by a fixed
    // gap.
    LazyColumn(
        modifier = Modifier
            .padding(
                start = Dimens.dimen24Alt2,
                end = Dimens.dimen24Alt2,
                bottom = Dimens.dimen24Alt2,
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = Dimens.dimen24Alt10,
        ),
    ) {
        // The index pairs each item with its requester. getOrNull gives null past the end: with 3
        // items, index 2 gets focusRequesters[2] and no next requester. An item that is neither
        // type emits nothing.
        itemsIndexed(items) { index, item ->
            when (item) {
                is ChoiceDetailsItem -> ChoiceItem(
                    item = item,
                    focusRequester = focusRequesters[index],
                    nextFocusRequester = focusRequesters.getOrNull(index + 1),
                )
                is BlockDetailsItem -> BlockItem(
                    item = item,
                    focusRequester = focusRequesters[index],
                    nextFocusRequester = focusRequesters.getOrNull(index + 1),
                )
            }
        }
    }
}

/**
 * A choice item uses FormInputTextField, whose value lives in the item's formState. The keyboard
 * shows a Next action, while the keyboard actions stay at the defaults.
 */
@Composable
internal fun ChoiceItem(
    modifier: Modifier = Modifier,
    item: ChoiceDetailsItem,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null,
) {
    FormInputTextField(
        modifier = modifier,
        formState = item.formState,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions.Default,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
        showIndicator = true,
    )
}

/**
 * A block item takes the same keyboard, focus and indicator settings as ChoiceItem, but it draws
 * with FormTextFieldFocusable instead.
 */
@Composable
internal fun BlockItem(
    modifier: Modifier = Modifier,
    item: BlockDetailsItem,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester? = null,
) {
    FormTextFieldFocusable(
        modifier = modifier,
        formState = item.formState,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions.Default,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
        showIndicator = true,
    )
}
