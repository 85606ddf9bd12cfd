package app.history

import history.upcoming.HistoryListViewModel

internal class FetchNextPageHandler(private val receiver: HistoryListViewModel) : (Boolean) -> Unit {
    override fun invoke(loadMore: Boolean) {
        // Only fetches when a previous job exists and is no longer active.
        if (loadMore && receiver.pageJob?.isActive == false) {
            // Even when the previous job has finished, nothing loads once endReached is true.
            if (!receiver.endReached) {
                receiver.loadNextPage()
            }
        }
    }
}
