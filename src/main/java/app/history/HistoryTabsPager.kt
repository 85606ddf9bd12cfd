/*
 * Shows a tab row over a horizontal pager, both driven by one pager state: its current page
 * selects the tab and places the indicator, a tab tap scrolls the pager, and each page shows its
 * tab's view model, which must be a HistoryListViewModel.
 */
package app.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.LocalColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import history.upcoming.HistoryListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tabs.HistoryTab

/**
 * The history's tabs ([pageTypes], each a HistoryTab) over their pages. [onLoadPage] hears of the
 * page shown, first and on each change; a tapped tab scrolls to its page in [coroutineScope].
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HistoryTabsPager(
    pageTypes: List<Any>,
    onLoadPage: (Int) -> Unit,
    onPageContentLoaded: () -> Unit,
    backgroundColor: Color,
    coroutineScope: CoroutineScope,
) {
    // Entries that are not HistoryTab are dropped, so tab and page indices both count only the
    // kept ones.
    val tabs = pageTypes.filterIsInstance<HistoryTab<*>>()
    val pagerState = rememberPagerState()
    // Keyed on pagerState, so the indicator is built once per state, not on each recomposition.
    val indicator = remember(pagerState) { PagerTabIndicator(pagerState) }
    // Collection stops when this leaves the composition and restarts if the pager state changes.
    LaunchedEffect(pagerState) { PageChangeCollector(pagerState, onLoadPage)() }

    Column(Modifier.fillMaxSize().background(backgroundColor)) {
        // Held to 0..size-1, and to 0 with no tabs: two tabs on page 5 select tab 1.
        TabRow(
            selectedTabIndex = pagerState.currentPage.coerceAtMost((tabs.size - 1).coerceAtLeast(0)),
            backgroundColor = backgroundColor,
            contentColor = LocalColors.current.primary,
            indicator = { positions -> if (positions.isNotEmpty()) indicator(positions) },
        ) {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(tab.label) },
                )
            }
        }
        HorizontalPager(count = tabs.size, state = pagerState) { page ->
            HistoryPageScreen(tabs[page].viewModel as HistoryListViewModel, onPageContentLoaded)
        }
    }
}
