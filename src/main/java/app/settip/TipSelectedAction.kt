/*
 * Handles the choice of a tip from the menu. It tracks the choice asynchronously, stores the tip
 * as the custom tip, enables the summary only when it differs from the default, and clears
 * loading.
 */
package app.settip

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ry.p0_2
import tip.Tip

internal class TipSelectedAction(
    private val viewModel: DefaultTipMenuViewModel,
    private val tip: Tip,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        with(viewModel) {
            viewModelScope.launch(p0_2.b) {
                eventTracker.track(AnalyticsEvent.EnterTip)
            }
            customTip = tip
            val bottomSheetData = summaryState.value
            summaryState.postValue(
                bottomSheetData?.copy(enabled = customTip != defaultTip)
            )
            setLoading(false)
        }
    }
}
