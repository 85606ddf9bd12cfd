package uistate

/**
 * A screen's text with a link in it: the text, where the link starts and ends in it, and what a
 * tap on the text does. The screens read them as [text], [linkStart] and [linkEnd].
 */
data class ScreenState(
    val description: String = "",
    val clickableTextStart: Int = 0,
    val clickableTextEnd: Int = 0,
    val onLinkClick: () -> Unit = {},
) {
    val text: String get() = description

    val linkStart: Int get() = clickableTextStart

    val linkEnd: Int get() = clickableTextEnd
}
