package app.trip

import app.status.RideStatus

/**
 * A ride as a list row shows it: a title and subtitle with their trailing texts, the ride's status,
 * and its route (pickup, vias and destination).
 */
data class AddressDetails(
    val title: String? = null,
    val trailingTitle: String = "",
    val subtitle: String? = null,
    val trailingSubtitle: String? = null,
    val status: RideStatus,
    val pickup: String? = null,
    val destination: String? = null,
    val vias: List<String> = emptyList(),
    /** What a tap on the row does, given the row's index (the history's rows). */
    val onItemClick: ((Int) -> Unit)? = null,
) {
    /** [onItemClick], as the history's row calls it. */
    val onClick: (Int) -> Unit get() = { onItemClick?.invoke(it) }
}
