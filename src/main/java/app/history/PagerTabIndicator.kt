/*
 * Draws the tab row's selection indicator in the theme's primary colour. Its invoke takes the
 * row's tab positions, so an instance can stand in for an indicator composable.
 */
package app.history

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

@OptIn(ExperimentalPagerApi::class)
class PagerTabIndicator(
    pagerState: PagerState,
) {
    private val pagerState: PagerState = pagerState

    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // The offset is worked out from the pager state and the tab positions, so the indicator
        // follows a swipe between pages as it happens, not only after the page settles.
        TabRowDefaults.Indicator(
            modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
            color = LocalColors.current.primary
        )
    }
}
