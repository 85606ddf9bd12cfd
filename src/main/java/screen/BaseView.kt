package screen

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import domain.DomainNavigationParams
import finalization.FinalizationNavigator

/**
 * The pairing flow's steps on the booking host, beside the screen's own (presentation.view.BookingScreenView).
 * Suspend members may wait for the pairing's data.
 */
interface BaseView : FinalizationNavigator {
    /** Opens the pairing: the passenger names the vehicle to pair with. */
    fun goToPairing()

    /** Opens the payment methods to choose the one that pays for the paired ride. */
    fun goToPaymentSelector()

    /** The pairing has ended: its screens close. */
    fun endPairing()

    /** Opens the card form, to add a card to pay with. */
    fun goToAddCreditCard()

    /** The card form opened from the pairing was closed. */
    fun onEditCardDismissed()

    /** The passenger left the pairing before naming a vehicle: the pairing ends. */
    suspend fun onPairingInfoSelectionDismissed()

    /** The paired ride is booked: on to the ride, with its [reference] and [bookingId]. */
    fun onBookingCreated(reference: String, bookingId: String)

    /** The paired ride is booked and needs nothing more from the passenger. */
    suspend fun onBookingCompleted()

    suspend fun onPaymentAuthorizationDismissed()

    suspend fun onDismissFinalization()

    fun showDriverInfo()

    fun onEventTracked(params: DomainNavigationParams.CreateFavourite)

    fun onFavouriteSelected(favourite: DomainFavourite)

    fun onPairingMethodSelected(card: DomainNavigationParams.Card)

    suspend fun onPaymentStarted(params: DomainNavigationParams)

    fun onCardSelected(card: DomainCard)

    suspend fun onBookingConfirmed()
}
