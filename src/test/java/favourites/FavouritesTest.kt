/*
 * Runs the favourites flows through AppDriver, from the booking host that opens after sign-in.
 * Favourites are seeded straight into the backend with hold before a screen opens, so the first
 * load lists them. held() reads back what the backend keeps after each flow. The helpers build on
 * one another: openBookingHost, then openAddressSearch or openManageFavourites, then addFavourite
 * or openActions. Failure tests stop the backend, or fill it to its limit, and check that the
 * screen stays and nothing changes.
 */
package favourites

import androidx.fragment.app.FragmentActivity
import app.di.DeleteFavouriteLoaderEvent
import app.di.DialogContent
import app.di.GenericLoaderEvent
import backend.FavouritesBackend
import backend.FavouritesBackend.Favourite
import com.belronex.booking.presentation.BookingActivity
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.components.HistoryFavouriteActionsBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/**
 * The favourites' jobs, from the booking host that the sign-in opens: adding one from the address
 * search's empty slot, the manage flow's list from the side menu, using one in the address search,
 * editing one, and the actions sheet from a favourite's more button; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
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
     * Reduces each stored favourite to its type, name and address, in the backend's order, so
     * assertions ignore ids and coordinates.
     */
    private fun held() = driver.backend.favourites.favourites().map { Triple(it.type, it.name, it.address) }

    /**
     * All seeded favourites share the point 51.5, -0.1; only the texts differ.
     */
    private fun hold(id: String, type: String, name: String?, address: String) =
        driver.backend.favourites.add(Favourite(id, type, name, address, 51.5, -0.1))

    /** The booking host's address search with nothing typed ("Where to?"), which lists the favourites. */
    private fun openAddressSearch() {
        openBookingHost()
        driver.tap("Where to?")
        driver.waitFor { "FAVOURITES" in driver.texts() }
    }

    /** The add flow for a favourite of [type], from the address search's empty slot of that type. */
    private fun addFavourite(type: DomainFavouriteType) {
        openAddressSearch()
        driver.tap(EMPTY_SLOTS.getValue(type))
        driver.waitFor { driver.activity is AddFavouriteFlowActivity }
    }

    /** The manage flow, from the side menu's favourites entry. */
    private fun openManageFavourites() {
        openBookingHost()
        driver.tap("Menu")
        driver.tap("Menu favourites")
        driver.waitFor { driver.activity is ManageFavouritesFlowActivity && HOME in driver.texts() }
    }

    /** The actions sheet of the favourite shown as [title], from its more button in the address search. */
    private fun openActions(title: String): HistoryFavouriteActionsBottomSheetFragment {
        // Opens the address search only when no screen is up yet; the second call in a test reuses
        // the booking host that is already showing.
        if (driver.screens.isEmpty()) openAddressSearch()
        driver.more(title)
        driver.waitFor { "Delete" in driver.texts() }
        // The sheet is a child fragment of one of the activity's fragments; single fails unless
        // exactly one such sheet is found.
        return (driver.activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HistoryFavouriteActionsBottomSheetFragment>().single()
    }

    @Test
    fun addingAHomeSavesTheAddressPicked() {
        addFavourite(DomainFavouriteType.HOME)
        driver.type("Favourite address", "Paddington")
        driver.tap(PADDINGTON)
        assertTrue("Favourite add home" in driver.texts())
        driver.tap("Save")
        driver.waitFor { driver.activity is BookingActivity }
        // A home is stored with no name, only its type and address.
        assertEquals(listOf(Triple("HOME", null, PADDINGTON)), held())
    }

    @Test
    fun theManageFlowListsTheSavedFavouritesAndTheEmptySlots() {
        hold("h", "HOME", null, PADDINGTON)
        hold("g", "CUSTOM", "Gym", WATERLOO)
        openManageFavourites()
        val texts = driver.texts()
        // The list shows the saved home and custom favourites with their addresses, plus the empty
        // slot for work.
        assertTrue(texts.containsAll(listOf(HOME, PADDINGTON, "Favourite empty state work", "Gym", WATERLOO)))
    }

    @Test
    fun aFavouritePickedInTheAddressSearchBecomesTheDestination() {
        hold("h", "HOME", null, PADDINGTON)
        openAddressSearch()
        driver.tap(HOME)
        // Picking the home sets the booking's destination on the backend; the wait ends once that
        // field is there.
        driver.waitFor { driver.backend.bookingHost.booking()?.get("destination") != null }
        assertEquals(PADDINGTON, (driver.backend.bookingHost.booking()!!["destination"] as Map<*, *>)["address"])
    }

    @Test
    fun editingRenamesACustomFavouriteAndMovesTheHome() {
        hold("h", "HOME", null, PADDINGTON)
        hold("g", "CUSTOM", "Gym", WATERLOO)
        openManageFavourites()
        driver.tap("Gym")
        driver.type("Gym", "Climbing")
        driver.tap("Save")
        driver.waitFor { "Climbing" in driver.texts() }
        // A new address of the home is a new home, which replaces the earlier one.
        driver.tap(HOME)
        driver.tap("Favourite address")
        driver.type("Favourite address", "Euston Road")
        driver.tap(KINGS_CROSS)
        driver.tap("Save")
        driver.waitFor { KINGS_CROSS in driver.texts() }
        // The home now stands at King's Cross and the custom favourite is renamed; both keep their
        // order.
        assertEquals(listOf(Triple("HOME", null, KINGS_CROSS), Triple("CUSTOM", "Climbing", WATERLOO)), held())
    }

    @Test
    fun theActionsSheetEditsInTheManageFlowAndDeletesWhenConfirmed() {
        hold("g", "CUSTOM", "Gym", WATERLOO)
        openActions("Gym")
        driver.tap("Edit")
        driver.waitFor { driver.activity is ManageFavouritesFlowActivity && "Favourite edit custom" in driver.texts() }
        driver.back()
        driver.back()
        driver.waitFor { driver.activity is BookingActivity }

        val sheet = openActions("Gym")
        val loaders = mutableListOf<DialogContent>()
        // Records the content of each loader event the sheet's view model sends.
        sheet.getViewModel().loaderEvent.observeForever { loaders += it.content }
        driver.tap("Delete")
        // Answering No keeps the favourite.
        driver.tap("No")
        assertEquals(1, held().size)
        driver.tap("Delete")
        // Slows the favourites backend's replies by 500 ms before the delete is confirmed.
        driver.backend.favourites.latencyMs = 500
        driver.tap("Yes")
        // The sheet is removed once the delete has finished.
        driver.waitFor { !sheet.isAdded }
        assertEquals(emptyList<Any>(), held())
        // The delete shows its own loader content first, then the generic one.
        assertEquals(listOf(DeleteFavouriteLoaderEvent, GenericLoaderEvent), loaders)
    }

    /** The add flow's confirm screen of a custom favourite at Waterloo. */
    private fun confirmCustomFavourite() {
        addFavourite(DomainFavouriteType.CUSTOM)
        driver.type("Favourite address", "Waterloo")
        driver.tap(WATERLOO)
        driver.waitFor { "Favourite add custom" in driver.texts() }
    }

    @Test
    fun anEmptyNameIsRefusedUntilOneIsTyped() {
        confirmCustomFavourite()
        // The error shows at once, because the name starts empty.
        assertTrue(NAME_ERROR in driver.texts())
        driver.tap("Save")
        // Saving with an empty name keeps the add flow open and stores nothing.
        assertTrue(driver.activity is AddFavouriteFlowActivity)
        assertEquals(emptyList<Any>(), held())

        driver.type("Favourite name", "Gym")
        assertFalse(NAME_ERROR in driver.texts())
        // A name typed, then cleared, is refused again.
        driver.type("Gym", "")
        assertTrue(NAME_ERROR in driver.texts())
        driver.tap("Save")
        assertEquals(emptyList<Any>(), held())

        driver.type("Favourite name", "Gym")
        driver.tap("Save")
        driver.waitFor { driver.activity is BookingActivity }
        assertEquals(listOf(Triple("CUSTOM", "Gym", WATERLOO)), held())
    }

    @Test
    fun aRefusedSaveKeepsTheScreenAndTellsWhy() {
        confirmCustomFavourite()
        // Fills the backend up to its custom limit, so the next custom save is refused with the
        // limit message; back then dismisses that message.
        repeat(FavouritesBackend.MAX_CUSTOM) { hold("c$it", "CUSTOM", "Place $it", PADDINGTON) }
        driver.type("Favourite name", "Gym")
        driver.tap("Save")
        driver.waitFor { "Favourite limit" in driver.texts() }
        driver.back()

        // With the backend stopped the save fails, so the failure message shows and the add flow
        // stays.
        driver.backend.stop()
        driver.tap("Save")
        driver.waitFor { "Favourite add failure message" in driver.texts() }
        assertTrue(driver.activity is AddFavouriteFlowActivity)
        assertFalse(held().any { it.second == "Gym" })
    }

    @Test
    fun aFailedDeleteTellsOfTheErrorAndKeepsTheFavourite() {
        hold("g", "CUSTOM", "Gym", WATERLOO)
        openActions("Gym")
        // With the backend stopped the delete fails; the error shows and the favourite stays
        // stored.
        driver.backend.stop()
        driver.tap("Delete")
        driver.tap("Yes")
        driver.waitFor { "Something went wrong" in driver.texts() }
        assertEquals(1, held().size)
    }

    companion object {
        const val HOME = "Favourite display name home"
        /**
         * The text of the empty slot to tap for each type; getValue throws for a type with no
         * entry.
         */
        val EMPTY_SLOTS = mapOf(
            DomainFavouriteType.HOME to "Favourite empty state home",
            DomainFavouriteType.CUSTOM to "Add favourite pick destination",
        )
        const val NAME_ERROR = "Favourite detail name error"
        const val PADDINGTON = "Paddington Station, Praed Street, London"
        const val WATERLOO = "Waterloo Station, Waterloo Road, London"
        const val KINGS_CROSS = "King's Cross Station, Euston Road, London"
    }
}
