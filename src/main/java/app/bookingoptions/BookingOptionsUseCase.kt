package app.bookingoptions

import com.belronex.core.presentation.AddressFieldType
import navigation.AddressFlowNavigator

/**
 * An address row of the offer sheet was tapped: back to the pickup screen for the pickup, back to
 * the destination search for the destination.
 */
class BookingOptionsUseCase(private val navigator: AddressFlowNavigator) {
    suspend operator fun invoke(field: AddressFieldType, fromOffer: Boolean) = when (field) {
        AddressFieldType.Pickup -> navigator.dismissAddressAndOffer()
        AddressFieldType.DropOff -> navigator.dismissAddressFromOffer()
    }
}
