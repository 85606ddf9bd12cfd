package toolbar

/**
 * A text button at the end of a toolbar: its title, whether the text takes the accent colour,
 * whether it takes taps, and its action. Some screens name it a cell label (buttonEnabled, button).
 */
data class ToolbarAction(
    val title: String,
    val tintText: Boolean = false,
    val enabled: Boolean = true,
    val click: () -> Unit = {},
) {
    constructor(title: String, buttonEnabled: Boolean = true, button: () -> Unit) : this(title, false, buttonEnabled, button)
}
