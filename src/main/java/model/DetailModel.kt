package model

import app.model.IndicatorModel

/**
 * An option of a detail list: its icon and title, the indicator drawn over the icon, and the action
 * a tap on it runs ([description], as the list reads it).
 */
data class DetailModel(
    val icon: Int,
    val title: String,
    val iconDecoration: IndicatorModel,
    val description: () -> Unit,
)
