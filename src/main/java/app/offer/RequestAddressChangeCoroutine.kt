/*
 * Forwards an address change for the given field to onFleetAction with the flag true.
 */
package app.offer

import com.belronex.core.presentation.AddressFieldType

internal suspend fun OfferViewModelImpl.requestAddressChange(
    addressType: AddressFieldType
) {
    onFleetAction(addressType, true)
}
