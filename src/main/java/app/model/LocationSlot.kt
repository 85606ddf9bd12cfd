package app.model

import app.component.ExternalComponent

/**
 * A map bubble over the pickup or the destination: its address, the kind of dot drawn at the place
 * and whether it sits above or below the bubble, the part shown beside the address (an active one
 * rounds the bubble's start), whether the bubble is shown at all and whether its button is, and what
 * a click on it does (no chevron without one).
 */
data class LocationSlot(
    val address: String = "",
    val dotType: AddressKind = AddressKind.PRIMARY,
    val dotPosition: Position = Position.BOTTOM,
    val component: ExternalComponent,
    val isVisible: Boolean = true,
    val isButtonHidden: Boolean = false,
    val onClick: (() -> Unit)? = null,
) : MapMarker
