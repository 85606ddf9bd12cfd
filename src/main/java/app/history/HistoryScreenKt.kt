/*
 * Hosts the history tabs. It observes the screen-level flags, the toolbar state and the list of
 * tab pages from HistoryViewModel, then places a tab pager inside a ToolbarScreen. The pager gets
 * two callback objects bound to the same view model: one takes a page index to load, and one
 * rebuilds the tab list once a page's content has loaded.
 */
package app.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import app.theme.LocalColors
import app.theme.PassengerAppTheme
import app.toolbar.ToolbarScreen
import history.HistoryViewModel
import history.ToolbarState

@Composable
fun HistoryScreen(historyListViewModel: HistoryViewModel) {
    val isLoading by historyListViewModel.isLoading.observeAsState(false)
    val isContent by historyListViewModel.isContent.observeAsState(false)
    val isError by historyListViewModel.isError.observeAsState(false)
    val toolbar by historyListViewModel.screenState.observeAsState(ToolbarState())
    val pages by historyListViewModel.tabsLiveData.observeAsState(emptyList())

    PassengerAppTheme {
        // Both callback objects are created again on each recomposition of this function.
        HistoryScreenContent(
            isLoading = isLoading,
            isContent = isContent,
            isError = isError,
            toolbar = toolbar,
            pageTypes = pages,
            onLoadPage = OnLoadPageReference(historyListViewModel),
            onPageContentLoaded = OnPageContentLoadedReference(historyListViewModel)
        )

    }
}

@Composable
private fun HistoryScreenContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarState,
    pageTypes: List<Any>,
    onLoadPage: (Int) -> Unit,
    onPageContentLoaded: () -> Unit
) {
    // The scope belongs to this composition and is handed to the pager, so anything launched in it
    // is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val backgroundColor = LocalColors.current.background

    ToolbarScreen(
        isLoading = isLoading,
        isContent = isContent,
        isError = isError,
        toolbar = toolbar,
        backgroundColor = backgroundColor
    ) {
        HistoryTabsPager(
            pageTypes = pageTypes,
            onLoadPage = onLoadPage,
            onPageContentLoaded = onPageContentLoaded,
            backgroundColor = backgroundColor,
            coroutineScope = coroutineScope
        )
    }
}
