package app.booking.coordinator

import app.flow.FlowNavigator
import c4.k_2
import com.belronex.core.presentation.AddressFieldType
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.booking.R
import domain.DomainNavigationParams
import java.time.ZonedDateTime
import location.permission.LocationPrompts
import navigation.AddressFlowNavigator
import navutils.findNavController
import payment.PaymentMethod
import provider.ActivityProvider

/**
 * The booking flow's navigation on the booking host. Each step posts its task to the current
 * activity's UI thread (at once when called on it) and is skipped when there is no activity; the
 * tasks drive the navigation controller of the activity's booking nav host.
 */
class PlaceBookingCoordinatorImpl(
    @JvmField val activityProvider: ActivityProvider,
    private val flowNavigator: FlowNavigator,
    private val locationPrompts: LocationPrompts,
) : AddressFlowNavigator {

    /** Null when the current activity holds no booking nav host. */
    fun getNavHostController(): k_2? = activityProvider.activity.findNavController(R.id.activity_booking_nav_host)

    private fun post(task: Runnable) {
        activityProvider.activity?.runOnUiThread(task)
    }

    override suspend fun dismissAddressFromOffer() = post(PopBackTask(this, 0))

    // Back to the pickup screen, leaving the offer screen below the address search as well.
    override suspend fun dismissAddressAndOffer() = post(PickupAddressTask(this, 0))

    override suspend fun dismissAddressFromPickup() = post(PickupAddressNavigator(this, 0))

    // Leaves the address search, then opens the offer screen.
    override suspend fun goToOfferScreenFromAddress() = post(OfferNavigator(this, 0))

    override suspend fun goToOfferScreenFromPickup() = post(OfferAndDriverDetailsNavigator(this, 0))

    override suspend fun onBookingConfirmationDismissed() = post(NavigateUpRunnable(this))

    // The same step as RatingDialogNavigator's first branch, whose task also serves the pairing flow.
    override suspend fun goToStoreRatingPrompt() = post {
        getNavHostController()?.navigate(R.id.nav_graph_booking_action_play_store_rating_dialog_fragment, null, null)
    }

    // The home map starts no flow by navigation params yet.
    override suspend fun start(params: DomainNavigationParams) = Unit

    override fun openAppSettings() = locationPrompts.openAppSettings()

    override fun requestLocationPermission() = locationPrompts.requestPermission()

    override suspend fun openLocationSettings() {
        locationPrompts.openLocationSettings()
    }

    override suspend fun onBackFromPaymentAuthorizationPressed() = post(ActivityBackTask(this, 0))

    override suspend fun onBookingConfirmed() = post(AssigningDriverTask(this, 0))

    // The date and the time are picked on the booking's date sheet.
    override suspend fun goToDatePicker(from: ZonedDateTime, to: ZonedDateTime) = post(PickupAddressTask(this, 1))

    override suspend fun goToTimePicker(time: ZonedDateTime) = post(PickupAddressTask(this, 1))

    override fun onEditCardDismissed() = post(CaltaRixEditTask(this, 1))

    override fun onCaltaRixDismissed() = post(CaltaRixTask(this, 1))

    override fun onDateDismissed() = post(PreBookingDateTask(this, 1))

    override fun onBackFromPaymentAuthorizationOnPreAuthError() = post(ElnoViaTask(this, 0))

    override fun onRatingDismissed() = post(AssigningDriverTask(this, 1))

    override fun onViaAddressDismissed() = post(PickupAddressSearchTask(this, 0))

    override fun onPickupAddressDismissed() = post(PickupAddressSearchTask(this, 1))

    override fun dismissPaymentSelector() = post(PaymentSelectorTask(this, 0))

    override fun goToPrebookingConfirmationCustomCancellationReason() = post(PickupAddressNavigator(this, 1))

    override fun goToFavouriteActions(favourite: DomainFavourite) = post(FavouriteActionTask(favourite, this, 0))

    // Creating a favourite is a flow of its own, over the booking host.
    override fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite) = post { flowNavigator.openFlow(params) }

    override fun goToEditFavourite(params: DomainNavigationParams.EditFavourite) = post { flowNavigator.openFlow(params) }

    // The sheet is over the booking host or a favourites flow: the nav host of the current activity goes back from it.
    override fun onFavouriteActionsDismissed() = post {
        (activityProvider.activity?.supportFragmentManager?.primaryNavigationFragment as? androidx.navigation.fragment.NavHostFragment)
            ?.navController?.popBackStack()
    }

    override fun goToCreditCardActions(card: DomainCard) = post(CardAndRatingNavigator(card, this, 0))

    /** The card form opens in the payments activity, which closes once the card is saved. */
    override fun goToAddCreditCard() = post { activityProvider.activity?.let { it.startActivity(payments.PaymentsActivity.addCardIntent(it)) } }

    override fun goToEditPrebooking() = post(BookingEditNavigator(this, 1))

    override fun goToSetFlightInfo() = post(CaltaRixTask(this, 0))

    override fun addToCalendar(event: com.belronex.core.domain.model.calendar.DomainEvent) =
        calendar.addToCalendar(activityProvider.activity, event)

    override fun onCouponsDismissed() = post(BookingEditNavigator(this, 0))

    override fun onNotesDismissed() = post(NotesNavigator(this, 1))

    override fun onOfferListDismissed() = post(NotesNavigator(this, 2))

    override fun onCustomFieldsDismissed() = post(PopBackTask(this, 1))

    // The offer sheet's steps, which its view model's actions take.
    fun goToNotes() = post(NotesNavigator(this, 0))

    fun goToCustomFields() = post(OfferPaymentTask(this, 1))

    fun goToPaymentSelector() = post(OfferPaymentTask(this, 0))

    fun goToVehicles(fleetId: String) = post(FleetIdPoster(fleetId, this))

    fun goToCoupons() = post(CouponsOfferTask(this, 0))

    override fun goToAddress(field: AddressFieldType, fromOffer: Boolean) = post(AddressFieldTypePoster(fromOffer, field, this))

    /** The booking [bookingId] (by its [reference]) was created: its driver search. */
    fun onBookingCreated(reference: String, bookingId: String) = post(BookingRequestPoster(reference, bookingId, this))

    /** The payment authorization of the booking just created, whose payment the bank must authorize. */
    fun goToPaymentAuthorization() = post { getNavHostController()?.navigate(R.id.nav_graph_booking_action_payment_authorization, null, null) }

    /** The card form, to check [card] again before the booking pays with it. */
    fun goToCardValidation(card: PaymentMethod.Card) = post(CardIdPoster(card, this))

    /** The search of the via stop [viaId]. */
    fun goToSetViaAddress(viaId: String) = post(IdentifierPoster(viaId, this))

    /** The confirmation of the pre-booking just placed. */
    fun goToPrebookingConfirmation() = post(OfferNavigator(this, 1))

    /** From the pre-booking confirmation, its reasons to cancel; back from them. */
    fun goToPrebookingConfirmationCancellationReasons() = post(CancellationReasonsTask(this, 0))

    fun onBackFromCancellationReasons() = post(CancellationReasonsTask(this, 1))

    /** The pre-booking edit's searches of its pickup and its destination. */
    fun goToSetPickupAddress() = post(PickupAddressSearchTask(this, 2))

    fun goToSetDestinationAddress() = post(DestinationAddressNavigator(this, 0))
}
