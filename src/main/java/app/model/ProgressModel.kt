package app.model

/** A row of stars (app.ride.StarRow): [progress] stars filled of [maxProgress]; tapping star i reports i. */
data class ProgressModel(
    val progress: Float,
    val maxProgress: Int,
    val onProgressSelected: (Float) -> Unit,
)
