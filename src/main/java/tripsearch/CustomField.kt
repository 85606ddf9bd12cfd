package tripsearch

/** A custom field of the booking: its [label], whether it must be filled, and its [value]. */
data class CustomField(val id: String, val label: String, val required: Boolean, val value: String = "")
