package app.form

/** A line of the pickup screen's summary, and what a tap on it does. */
data class SummaryLabelState(val text: String, val onClick: () -> Unit)
