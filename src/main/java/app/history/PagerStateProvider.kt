/*
 * Reads the pager's current page. Inside snapshotFlow this read is tracked, so a page change
 * causes a new emission.
 */
package app.history

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class PagerStateProvider(
    pagerState: PagerState,
) : () -> Int {
    private val pagerState: PagerState = pagerState
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
