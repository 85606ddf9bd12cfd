package history

/**
 * Fills the history activity's injected members.
 */
interface HistoryActivityInjector {
    fun inject(activity: HistoryActivity)
}
