package app.ui.booking

import app.ui.item.ItemContent

/** A banner on the offer sheet, such as a surge price or a partner fleet's notice. */
data class BannerState(val content: ItemContent)
