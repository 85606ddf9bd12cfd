/*
 * Marks the selected page as current, then loads that page and its two neighbours. Each index is
 * recorded in loadedPages so it is loaded only once.
 */
package app.history

import history.HistoryViewModel

class OnLoadPageReference(
    receiver: HistoryViewModel,
) : Function1<Int, Unit> {
    private val receiver: HistoryViewModel = receiver
    override fun invoke(page: Int) {
        // On page 0 of 3 the candidates are 0, 1 and 0, which distinct() cuts down to 0 and 1.
        receiver.setCurrentPage(page)
        // load the selected page and its neighbours, each only once
        listOf(page, minOf(page + 1, receiver.pageTypes.size - 1), maxOf(page - 1, 0))
            .distinct()
            .forEach { index ->
                if (!receiver.loadedPages.contains(index)) {
                    receiver.loadedPages.add(index)
                    receiver.tabsLiveData.value?.get(index)?.viewModel?.loadData()
                }
            }
    }
}
