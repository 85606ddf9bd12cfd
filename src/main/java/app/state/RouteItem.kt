package app.state

import androidx.compose.foundation.text.KeyboardOptions
import app.model.TripState

/**
 * A stop of the route editor: its address field, the keyboard that field asks for, and whether the
 * stop is highlighted (a line between two highlighted stops is solid, others are dashed).
 */
data class RouteItem(
    val form: TripState,
    val fieldConfig: KeyboardOptions = KeyboardOptions.Default,
    val highlighted: Boolean = false,
)
