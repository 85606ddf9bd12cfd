/*
 * Suspends while it collects the pager's current page as a snapshot flow and passes each new index
 * to onPageChanged. It keeps running until the coroutine that calls it is cancelled.
 */
package app.history

import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class PageChangeCollector(
    pagerState: PagerState,
    onPageChanged: (Int) -> Unit,
) {
    private val pagerState: PagerState = pagerState
    private val onPageChanged: (Int) -> Unit = onPageChanged

    suspend operator fun invoke() {
        snapshotFlow(PagerStateProvider(pagerState)).collect(
            PageIndexCollector(onPageChanged)
        )
    }
}
