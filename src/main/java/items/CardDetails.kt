package items

/**
 * A card's block of lines (app.cards.ui.CardContent): an image and a badge beside a title, a count,
 * a subtitle, a hint and a footer, each shown only when given; [onClick] makes it an option to tap.
 */
data class CardDetails(
    val title: String? = null,
    val subtitle: String? = null,
    val hint: String? = null,
    val footer: String? = null,
    val count: Int? = null,
    val imageUrl: String? = null,
    val badgeCount: Int? = null,
    val onClick: (() -> Unit)? = null,
)
