package app.viewtracking

import java.util.WeakHashMap

class ViewLoadingTracker {

    /**
     * Weak keys let a screen be garbage-collected without being removed from this map explicitly.
     */
    val loadingInfo = WeakHashMap<Any, ViewLoadingInfo>()

    /**
     * Computes the loading time (in nanoseconds) of the given screen from its
     * loading start, using [System.nanoTime].
     */
    fun recordLoadingEnd(screen: Any) {
        // Screens with no entry in loadingInfo are ignored. A missing loadingStart records a
        // loading time of 0.
        loadingInfo[screen]?.let { screenLoading ->
            screenLoading.loadingTime = if (screenLoading.loadingStart != null) System.nanoTime() - screenLoading.loadingStart!! else 0
            // firstTimeLoading clears only after a previous load has finished. This method never
            // sets finishedLoadingOnce itself.
            if (screenLoading.finishedLoadingOnce) {
                screenLoading.firstTimeLoading = false
            }
        }
    }

    data class ViewLoadingInfo(
        var loadingStart: Long?,
        var loadingTime: Long = 0,
        var firstTimeLoading: Boolean = true,
        var finishedLoadingOnce: Boolean = false
    )

}
