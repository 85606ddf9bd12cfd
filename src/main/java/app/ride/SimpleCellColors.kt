package app.ride

/**
 * All four colors default to c1.r_2.i, and equality compares the raw Long values.
 */
data class SimpleCellColors(
    val titleColor: Long = c1.r_2.i,
    val subtitleColor: Long = c1.r_2.i,
    val startIconTint: Long = c1.r_2.i,
    val endIconTint: Long = c1.r_2.i,
    ) {
    /**
     * Colours given as the offer cards give them: the title and the start icon take the primary one,
     * the subtitle and the end icon the secondary one.
     */
    constructor(primaryBackgroundColor: androidx.compose.ui.graphics.Color, secondaryBackgroundColor: androidx.compose.ui.graphics.Color) : this(
        primaryBackgroundColor.value.toLong(),
        secondaryBackgroundColor.value.toLong(),
        primaryBackgroundColor.value.toLong(),
        secondaryBackgroundColor.value.toLong(),
    )

    // The fields hold packed color values; print them in color form
    override fun toString(): String =
        "SimpleCellColors(titleColor=" + c1.r_2.j(titleColor) +
            ", subtitleColor=" + c1.r_2.j(subtitleColor) +
            ", startIconTint=" + c1.r_2.j(startIconTint) +
            ", endIconTint=" + c1.r_2.j(endIconTint) + ")"
}
