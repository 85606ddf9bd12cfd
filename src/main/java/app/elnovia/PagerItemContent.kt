/*
 * Renders one pager page as a composable lambda: for each page index it passes the matching
 * entries of items and pages, with the shared content lambda, to TitleSubtitleContent. The page
 * index must be valid for both lists.
 */
package app.elnovia

import androidx.compose.runtime.Composer
import com.google.accompanist.pager.PagerScope

class PagerItemContent(
    private val items: List<String>,
    private val initialPage: Int,
    private val pages: List<w1.a_2>,
    private val content: (Composer, Int) -> Unit,
    private val changedFlags: Int,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changedInt: Int
    ) {
        if ((changedInt and 0x51 xor 16) != 0 || !composer.skipping) {
            TitleSubtitleContent(
                items[page],
                pages[page],
                content,
                composer,
                (changedFlags shr 9) and 896,
                0
            )
        } else {
            // Nothing changed and the composer allows skipping, so the previous output for this
            // page is kept.
            composer.skipToGroupEnd()
        }
    }
}
