package tags

/** Marks a form field as the via [id]. */
data class AddressTag(val id: String)
