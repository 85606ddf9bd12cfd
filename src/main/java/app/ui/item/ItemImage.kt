package app.ui.item

import androidx.annotation.DrawableRes

/** An image beside an item's text, and what tapping it does (nothing when null). */
data class ItemImage(@DrawableRes val imageRes: Int? = null, val onClick: (() -> Unit)? = null)
