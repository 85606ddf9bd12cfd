package app.model

import androidx.compose.ui.unit.Dp

/** A status card's round button: its icon, whether it is drawn as the icon alone, its corner and action. */
data class StatusModel(
    val icon: IconModel,
    val iconOnly: Boolean = false,
    val cornerSize: Dp? = null,
    val onClick: () -> Unit = {},
)
