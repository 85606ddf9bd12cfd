package cell

/** The title of a section header in a list. */
data class ListHeaderModel(val title: String)
