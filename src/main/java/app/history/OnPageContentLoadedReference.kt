/*
 * Rebuilds the tab pages from the view model and posts them to tabsLiveData, which updates it
 * asynchronously.
 */
package app.history

import history.HistoryViewModel

class OnPageContentLoadedReference(
    private val receiver: HistoryViewModel
) : () -> Unit {

    override fun invoke() {
        receiver.tabsLiveData.postValue(receiver.buildPages())
    }
}
