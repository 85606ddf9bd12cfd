package ad

import com.belronex.core.presentation.AddressFieldType

/** The pickup screen is to be shown (the booking host collapses its sheet: BookingEventObserver kind 0). */
typealias PickupScreenEvent = app.booking.SharedEmptyHolderQ

/** What became of asking for the passenger's location. */
sealed class LocationEvent

/** The location was found on the device. */
object LocationFoundEvent : LocationEvent()

/** The app may not read the location: the permission is missing. */
object LocationFailedEvent : LocationEvent()

/** The device's location is turned off. */
object LocationRetryEvent : LocationEvent()

/** The device has no location to give. */
object LocationErrorEvent : LocationEvent()

/** The pickup address has been looked up (or the lookup has ended). */
object AddressUpdated

/** An action on the pickup. */
object PickupAction

/** The passenger is to edit the address of [type]. */
data class AddressEdit(val type: AddressFieldType)

/** The passenger tapped the pickup card to choose the pickup. */
object PickupAddressSelection

/** The pickup address is known; [isDestinationNext] when the destination is still to choose. */
data class PickupAddressResolved(val isDestinationNext: Boolean)
