package tabs

/** A tab of the history's pager: its [label] and the view model of the page it shows. */
data class HistoryTab<T>(val label: String, val viewModel: T)
