package yq

/** A list item that reports when it gets the focus: [onChanged] is called with true and its [key]. */
data class ItemState(
    val key: Any?,
    val onChanged: (Boolean, Any?) -> Unit,
)
