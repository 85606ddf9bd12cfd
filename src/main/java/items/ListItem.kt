package items

/** A row of a list screen (a header, a coupon, a status row ...). */
interface ListItem
