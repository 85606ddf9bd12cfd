package toolbar

/** A toolbar entry's title (or label) and its icon. */
data class ToolbarTitle(val title: String, val iconRes: Int)
