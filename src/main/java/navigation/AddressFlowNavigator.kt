package navigation

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import domain.DomainNavigationParams
import java.time.ZonedDateTime

/**
 * The booking flow's steps on the booking host: the address screens, offers, booking confirmation,
 * payment authorization, pre-booking and ratings. Suspend members may wait for the flow's data.
 */
interface AddressFlowNavigator {
    suspend fun dismissAddressFromOffer()

    suspend fun dismissAddressAndOffer()

    suspend fun dismissAddressFromPickup()

    suspend fun goToOfferScreenFromAddress()

    suspend fun goToOfferScreenFromPickup()

    suspend fun onBookingConfirmationDismissed()

    suspend fun goToStoreRatingPrompt()

    suspend fun onBackFromPaymentAuthorizationPressed()

    suspend fun onBookingConfirmed()

    suspend fun goToDatePicker(from: ZonedDateTime, to: ZonedDateTime)

    suspend fun goToTimePicker(time: ZonedDateTime)

    fun onEditCardDismissed()

    fun onCaltaRixDismissed()

    fun onDateDismissed()

    fun onBackFromPaymentAuthorizationOnPreAuthError()

    fun onRatingDismissed()

    fun onViaAddressDismissed()

    fun onPickupAddressDismissed()

    fun dismissPaymentSelector()

    fun goToPrebookingConfirmationCustomCancellationReason()

    fun goToFavouriteActions(favourite: DomainFavourite)

    fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite)

    /** Opens the flow that edits a favourite, from its actions sheet. */
    fun goToEditFavourite(params: DomainNavigationParams.EditFavourite)

    /** Closes a favourite's actions sheet. */
    fun onFavouriteActionsDismissed()

    fun goToCreditCardActions(card: DomainCard)

    fun goToAddCreditCard()

    fun goToEditPrebooking()

    fun onCouponsDismissed()

    fun onNotesDismissed()

    fun onOfferListDismissed()

    fun onCustomFieldsDismissed()

    /** Opens the flight form of the booking's airport pickup. */
    fun goToSetFlightInfo()

    /** Opens the phone's calendar to add [event] (a pre-booking). */
    fun addToCalendar(event: com.belronex.core.domain.model.calendar.DomainEvent): com.belronex.core.result.EmptyResult

    /** An address row was tapped: from the offer sheet back to the pickup screen editing [field], else its search. */
    fun goToAddress(field: com.belronex.core.presentation.AddressFieldType, fromOffer: Boolean)
    /** The home map's start with navigation [params]. */
    suspend fun start(params: DomainNavigationParams)
    /** The home map's location prompts: the app's settings, the location permission, the device's location settings. */
    fun openAppSettings()
    fun requestLocationPermission()
    suspend fun openLocationSettings()
}
