/*
 * Signs in as a passenger and drives navigation in BookingActivity's NavController through two
 * coordinators. standIn adds a plain Fragment destination to the graph for each listed action, so
 * a navigate call on that action lands on a known id. One test uses the address flow navigator
 * from AppComponent; the other builds PlaceDeliveryCoordinatorImpl by hand around a
 * DeliveryUseCase whose result each call sets. After every suspend call, driver.settle lets
 * navigation finish before the current destination is read.
 */
package app.booking

import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import app.booking.delivery.PlaceDeliveryCoordinatorImpl
import app.di.AppComponent
import app.flow.FlowNavigator
import booking.BookingStatus
import com.belronex.booking.presentation.BookingActivity
import com.belronex.core.domain.model.address.DomainAddress
import com.lehweride2.passengerapp.booking.R
import com.belronex.passengerapp.PassengerAppApplication
import kotlinx.coroutines.runBlocking
import navigation.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result
import start.AppDriver
import timeslot.TimeSlotRepository
import usecase.DeliveryTask
import usecase.DeliveryUseCase

/** The coordinators drive the booking host's navigation, from the host the sign-in opens. */
@RunWith(RobolectricTestRunner::class)
class BookingHostNavigationTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    private fun openBookingHost(): BookingActivity {
        driver.start()
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity }
        return driver.activity as BookingActivity
    }

    /**
     * The host's graph belongs to the navigation host inside activity_booking_nav_host, so every
     * destination read here comes from that controller.
     */
    private fun BookingActivity.navController() = findNavController(R.id.activity_booking_nav_host)

    /** The screens of later areas are not in the graph yet: a plain fragment stands for each. */
    private fun NavController.standIn(vararg actionIds: Int): Map<Int, Int> = actionIds.associateWith { action ->
        val destination = FragmentNavigator.Destination(navigatorProvider.getNavigator(FragmentNavigator::class.java))
        // The destination id is the action id plus a fixed offset, so it never equals the action
        // it is reached by; the returned map pairs each action id with this destination id, one
        // entry per action given.
        destination.id = action + 0x100000
        destination.setClassName(Fragment::class.java.name)
        graph.addDestination(destination)
        // Putting the action on the graph itself means navigating by it from any destination in
        // the graph reaches this fragment.
        graph.putAction(action, NavAction(destination.id))
        destination.id
    }

    @Test
    fun destinationSetOpensTheOfferScreenAndDismissingGoesBackToThePickup() {
        val activity = openBookingHost()
        val nav = activity.navController()
        val offer = nav.standIn(R.id.nav_graph_booking_action_offer).getValue(R.id.nav_graph_booking_action_offer)
        val navigator = AppComponent.of(activity).addressFlowNavigator()

        // The navigator's methods are suspend functions, so runBlocking waits until each returns
        // before the settle and the check.
        runBlocking { navigator.goToOfferScreenFromAddress() }
        driver.settle()
        assertEquals(offer, nav.currentDestination?.id)

        runBlocking { navigator.dismissAddressFromPickup() }
        driver.settle()
        assertEquals(R.id.nav_graph_booking_pickup_address, nav.currentDestination?.id)
    }

    /**
     * result is a var so one coordinator can be confirmed again with each outcome in turn; dismiss
     * always succeeds and is not exercised here.
     */
    private class ConfirmedDelivery(var result: Result<DeliveryTask>) : DeliveryUseCase {
        override suspend fun confirmDelivery() = result

        override suspend fun dismiss(): Result<Unit> = Result.Success(Unit)
    }

    @Test
    fun confirmedDeliveryGoesToThePreBookingConfirmationTheDriverOrThePendingTracking() {
        val activity = openBookingHost()
        val nav = activity.navController()
        val screens = nav.standIn(
            R.id.nav_graph_booking_action_pre_booking_confirmation,
            R.id.nav_graph_ride_tracking_action_driver_details,
            R.id.nav_graph_ride_tracking_action_pending_ride_tracking
        )
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        val delivery = ConfirmedDelivery(Result.Error())
        // Both navigators passed in do nothing, and each time-slot check succeeds with its first
        // time, so no outcome below depends on them.
        val coordinator = PlaceDeliveryCoordinatorImpl(
            app.activityProvider, delivery, object : Navigator {
                override fun navigate(options: navoptions.NavigationOptions, args: android.os.Bundle?) = Unit
            }, object : FlowNavigator {
                override fun openFlow(params: domain.DomainNavigationParams) = Unit
            }, object : TimeSlotRepository {
                override suspend fun checkTimeSlot(time: java.time.ZonedDateTime) = Result.Success(time)
                override suspend fun checkTimeRange(startTime: java.time.ZonedDateTime, endTime: java.time.ZonedDateTime) =
                    Result.Success(startTime)
            }
        )
        // Popping back to the pickup address first gives every case the same start, so an error
        // can be seen as staying there; the result is the destination id after navigation settles.
        fun confirm(result: Result<DeliveryTask>): Int? {
            nav.popBackStack(R.id.nav_graph_booking_pickup_address, false)
            delivery.result = result
            runBlocking { coordinator.onDeliveryConfirmed() }
            driver.settle()
            return nav.currentDestination?.id
        }

        // A failed confirmation does not navigate, so the host stays on the pickup address.
        assertEquals(R.id.nav_graph_booking_pickup_address, confirm(Result.Error()))
        assertEquals(
            screens[R.id.nav_graph_booking_action_pre_booking_confirmation],
            confirm(Result.Success(DeliveryTask(BookingStatus.UPCOMING_BOOKING, DomainAddress())))
        )
        // DRIVER_ASSIGNED with an address goes to the driver details, while UPCOMING_BOOKING above
        // goes to the pre-booking confirmation.
        assertEquals(
            screens[R.id.nav_graph_ride_tracking_action_driver_details],
            confirm(Result.Success(DeliveryTask(BookingStatus.DRIVER_ASSIGNED, DomainAddress())))
        )
        // The same DRIVER_ASSIGNED status with a null address goes to the pending ride tracking
        // instead of the driver details.
        assertEquals(
            screens[R.id.nav_graph_ride_tracking_action_pending_ride_tracking],
            confirm(Result.Success(DeliveryTask(BookingStatus.DRIVER_ASSIGNED, null)))
        )
    }
}
