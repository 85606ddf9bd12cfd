/*
 * Gives the delivery coordinator its navigation steps as extension functions. Three private
 * helpers wrap getNavController(): they navigate by action id, navigate up, or navigate only while
 * a given fragment is not on screen. Each does nothing when there is no controller. The other
 * steps build a shared task with an integer branch and call run() directly, so it runs on the
 * calling thread. The booking coordinator posts the same task classes with other branch numbers. A
 * comment above a step names the task whose branch the step replaces.
 */
package app.booking.delivery

import android.os.Bundle
import app.booking.coordinator.BottomSheetTask
import app.booking.coordinator.CouponsOfferTask
import app.booking.coordinator.CreditCardEditTask
import app.booking.coordinator.DestinationAddressNavigator
import app.booking.coordinator.FavouriteActionTask
import app.booking.coordinator.PaymentSelectorTask
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.lehweride2.passengerapp.booking.R
import domain.DomainNavigationParams

/*
 * The delivery coordinator's navigation steps, each run on the UI thread by the coordinator. Each is
 * the delivery branch of one of the merged tasks in this package and app.booking.coordinator; a step
 * runs its task where the task is built, and otherwise does what the task's delivery branch does
 * (those tasks also serve the pairing coordinator or the ride tracking screens).
 */

private fun PlaceDeliveryCoordinatorImpl.navigate(actionId: Int, args: Bundle? = null) {
    // Passes no navigation options, and no arguments unless a Bundle is given. When
    // getNavController() returns null the step is dropped silently, with no error.
    getNavController()?.navigate(actionId, args, null)
}

// Its task's branch: navigate up, as the dismissed steps do.
internal fun PlaceDeliveryCoordinatorImpl.navigateUp() {
    getNavController()?.navigateUp()
}

private fun PlaceDeliveryCoordinatorImpl.navigateUnlessShown(fragmentClassName: String, actionId: Int) {
    // Looks the fragment up by its full class name, so a repeated call while the date selector
    // shows does not open a second one over it.
    if (!isFragmentVisible(fragmentClassName)) navigate(actionId)
}

// PickupSearchNavRunnable
internal fun PlaceDeliveryCoordinatorImpl.showLoader() = navigate(R.id.nav_graph_delivery_action_search_delivery_pickup_address)

// DriverDetailsNavRunnable
internal fun PlaceDeliveryCoordinatorImpl.hideLoader() = navigateUp()

/**
 * Runs branch 1 of BottomSheetTask at once; the booking coordinator posts the same task classes to
 * the UI thread instead.
 */
internal fun PlaceDeliveryCoordinatorImpl.showBottomSheet() = BottomSheetTask(this, 1).run()

// ConditionalNavRunnable
internal fun PlaceDeliveryCoordinatorImpl.navigateToConditionalFlow() = navigate(R.id.nav_graph_ride_tracking_action_driver_details)

// PendingTrackingNavRunnable
internal fun PlaceDeliveryCoordinatorImpl.navigateToPendingTrackingFlow() =
    navigate(R.id.nav_graph_ride_tracking_action_pending_ride_tracking)

// DismissRunnable
internal fun PlaceDeliveryCoordinatorImpl.navigateToCoordinateFlow() = navigateUp()

// NavActionRunnable
internal fun PlaceDeliveryCoordinatorImpl.navigateToConfirmationFlow() = navigateUp()

/**
 * Branch 1 of FavouriteActionTask; PlaceBookingCoordinatorImpl uses branch 0 of it for
 * goToFavouriteActions.
 */
internal fun PlaceDeliveryCoordinatorImpl.navigateToFlow(favourite: DomainFavourite) = FavouriteActionTask(favourite, this, 1).run()

// FleetOffersTask
internal fun PlaceDeliveryCoordinatorImpl.navigateToCard(card: DomainNavigationParams.Card) =
    navigate(R.id.nav_graph_delivery_action_edit_card_payment_validation, Bundle().apply { putString("id", card.id) })

// WaitingConfirmationNavRunnable
internal fun PlaceDeliveryCoordinatorImpl.navigateToWaitingConfirmationFlow() = navigateUp()

internal fun PlaceDeliveryCoordinatorImpl.navigateToEditFlow(card: DomainCard) = CreditCardEditTask(card, this, 1).run()

internal fun PlaceDeliveryCoordinatorImpl.navigateBackFlow() = PopBackRunnable(this, 0).run()

internal fun PlaceDeliveryCoordinatorImpl.navigateToAssigningDriverFlow() = AssigningDriverNavRunnable(this, 0).run()

/**
 * Branch 1 of CouponsOfferTask; branch 0 is the booking coordinator's goToCoupons.
 */
internal fun PlaceDeliveryCoordinatorImpl.navigateToErrorDialog() = CouponsOfferTask(this, 1).run()

/**
 * Branch 1 of DestinationAddressNavigator; the booking coordinator's goToSetDestinationAddress
 * uses branch 0.
 */
internal fun PlaceDeliveryCoordinatorImpl.navigateToNoConnectionFlow() = DestinationAddressNavigator(this, 1).run()

/**
 * The address and the place id are passed to the task as they are.
 */
internal fun PlaceDeliveryCoordinatorImpl.navigateToAlertFlow(address: String, placeId: String) =
    AddressSearchRunnable(address, placeId, this).run()

internal fun PlaceDeliveryCoordinatorImpl.navigateToNextScrFlow() = MixedNavRunnable(this, 0).run()

// FavouriteNavRunnable
internal fun PlaceDeliveryCoordinatorImpl.navigateHomeFlow(card: DomainNavigationParams.Card) =
    navigate(R.id.nav_graph_delivery_action_edit_card, Bundle().apply { putString("id", card.id) })

/**
 * Branch 1 of PaymentSelectorTask; branch 0 is the booking coordinator's dismissPaymentSelector.
 */
internal fun PlaceDeliveryCoordinatorImpl.updateUiFlow() = PaymentSelectorTask(this, 1).run()

// RatingDialogNavigator
internal fun PlaceDeliveryCoordinatorImpl.navigateConfirmationFlow() = navigateUnlessShown(
    "com.belronex.booking.presentation.delivery.date.DeliveryDateBottomSheetFragment",
    R.id.nav_graph_delivery_action_date_selector
)

internal fun PlaceDeliveryCoordinatorImpl.navigatePickerFlow() = PickupNavRunnable(this, 0).run()

// CancellationReasonsNavRunnable
internal fun PlaceDeliveryCoordinatorImpl.navigateToSuccessFlow() {
    // Pops down to the booking graph's pickup address destination and keeps it, because inclusive
    // is false. If that destination is not on the back stack, nothing is popped.
    getNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
}

// OrderFormNavRunnable
internal fun PlaceDeliveryCoordinatorImpl.navigateFlowToOperations() = navigate(R.id.nav_graph_delivery_action_order_form)
