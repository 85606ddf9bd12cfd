package items

import cell.CellModel

/** A promo code's row: its discount and name, and until when it runs. */
data class CouponItem(val id: String, val cell: CellModel) : ListItem
