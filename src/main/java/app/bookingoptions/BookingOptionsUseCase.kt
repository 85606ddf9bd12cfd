package app.bookingoptions

import com.belronex.core.presentation.AddressFieldType
import navigation.AddressFlowNavigator

/**
 * An address row of the offer sheet was tapped: back to the pickup screen, editing the row's field.
 */
class BookingOptionsUseCase(private val navigator: AddressFlowNavigator) {
    suspend operator fun invoke(field: AddressFieldType, fromOffer: Boolean) = navigator.goToAddress(field, fromOffer)
}
