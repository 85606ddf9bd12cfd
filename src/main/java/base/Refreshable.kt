package base

/** A screen the passenger can ask to load again. */
interface Refreshable {
    fun onRefreshRequested()
}
