package history

import androidx.annotation.DrawableRes

/** What a history page shows when it has no bookings: an icon above a text. */
data class HistoryEmptyState(@DrawableRes val iconRes: Int, val text: String) {
    // The same fields under the names the page screen reads them by.
    val icon: Int get() = iconRes
    val label: String get() = text
}
