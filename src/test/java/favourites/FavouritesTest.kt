package favourites

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import app.di.DeleteFavouriteLoaderEvent
import app.di.DialogContent
import app.di.GenericLoaderEvent
import backend.FavouritesBackend
import backend.FavouritesBackend.Favourite
import com.belronex.booking.presentation.BookingActivity
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.components.HistoryFavouriteActionsBottomSheetFragment
import domain.DomainNavigationParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver

/**
 * The favourites' jobs, from the booking host that the sign-in opens: adding one (as the address
 * search's empty slots do), the list of the manage flow (as the side menu opens it), editing one and
 * the actions sheet (as the address search's favourite rows do); then the rules they rest on.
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

    private fun held() = driver.backend.favourites.favourites().map { Triple(it.type, it.name, it.address) }

    private fun hold(id: String, type: String, name: String?, address: String) =
        driver.backend.favourites.add(Favourite(id, type, name, address, 51.5, -0.1))

    /** The add flow for a favourite of [type], as the address search's empty slot of that type opens it. */
    private fun addFavourite(type: DomainFavouriteType) {
        val host = openBookingHost()
        AppComponent.of(host).addressFlowNavigator().goToCreateFavourite(DomainNavigationParams.CreateFavourite(type))
        driver.waitFor { driver.activity is AddFavouriteFlowActivity }
    }

    /** The manage flow, as the side menu's favourites entry opens it. */
    private fun openManageFavourites() {
        val host = openBookingHost()
        host.startActivity(Intent(host, ManageFavouritesFlowActivity::class.java))
        driver.waitFor { driver.activity is ManageFavouritesFlowActivity && HOME in driver.texts() }
    }

    /** The actions sheet of [favourite], as the address search's row of a favourite opens it. */
    private fun openActions(favourite: DomainFavourite): HistoryFavouriteActionsBottomSheetFragment {
        val host = openBookingHost()
        AppComponent.of(host).addressFlowNavigator().goToFavouriteActions(favourite)
        driver.waitFor { "Delete" in driver.texts() }
        return host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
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
        assertEquals(listOf(Triple("HOME", null, PADDINGTON)), held())
    }

    @Test
    fun theManageFlowListsTheSavedFavouritesAndTheEmptySlots() {
        hold("h", "HOME", null, PADDINGTON)
        hold("g", "CUSTOM", "Gym", WATERLOO)
        openManageFavourites()
        val texts = driver.texts()
        assertTrue(texts.containsAll(listOf(HOME, PADDINGTON, "Favourite empty state work", "Gym", WATERLOO)))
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
        assertEquals(listOf(Triple("HOME", null, KINGS_CROSS), Triple("CUSTOM", "Climbing", WATERLOO)), held())
    }

    @Test
    fun theActionsSheetEditsInTheManageFlowAndDeletesWhenConfirmed() {
        hold("g", "CUSTOM", "Gym", WATERLOO)
        val favourite = DomainFavourite("g", DomainFavouriteType.CUSTOM, "Gym", DomainAddress(WATERLOO))
        openActions(favourite)
        driver.tap("Edit")
        driver.waitFor { driver.activity is ManageFavouritesFlowActivity && "Favourite edit custom" in driver.texts() }
        driver.back()
        driver.back()
        driver.waitFor { driver.activity is BookingActivity }

        val sheet = openActionsAgain(favourite)
        val loaders = mutableListOf<DialogContent>()
        sheet.getViewModel().loaderEvent.observeForever { loaders += it.content }
        driver.tap("Delete")
        driver.tap("No")
        assertEquals(1, held().size)
        driver.tap("Delete")
        driver.backend.favourites.latencyMs = 500
        driver.tap("Yes")
        driver.waitFor { !sheet.isAdded }
        assertEquals(emptyList<Any>(), held())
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
        assertTrue(NAME_ERROR in driver.texts())
        driver.tap("Save")
        assertTrue(driver.activity is AddFavouriteFlowActivity)
        assertEquals(emptyList<Any>(), held())

        driver.type("Favourite name", "Gym")
        assertFalse(NAME_ERROR in driver.texts())
        driver.tap("Save")
        driver.waitFor { driver.activity is BookingActivity }
        assertEquals(listOf(Triple("CUSTOM", "Gym", WATERLOO)), held())
    }

    @Test
    fun aRefusedSaveKeepsTheScreenAndTellsWhy() {
        confirmCustomFavourite()
        repeat(FavouritesBackend.MAX_CUSTOM) { hold("c$it", "CUSTOM", "Place $it", PADDINGTON) }
        driver.type("Favourite name", "Gym")
        driver.tap("Save")
        driver.waitFor { "Favourite limit" in driver.texts() }
        driver.back()

        driver.backend.stop()
        driver.tap("Save")
        driver.waitFor { "Favourite add failure message" in driver.texts() }
        assertTrue(driver.activity is AddFavouriteFlowActivity)
        assertFalse(held().any { it.second == "Gym" })
    }

    @Test
    fun aFailedDeleteTellsOfTheErrorAndKeepsTheFavourite() {
        hold("g", "CUSTOM", "Gym", WATERLOO)
        openActions(DomainFavourite("g", DomainFavouriteType.CUSTOM, "Gym", DomainAddress(WATERLOO)))
        driver.backend.stop()
        driver.tap("Delete")
        driver.tap("Yes")
        driver.waitFor { "Something went wrong" in driver.texts() }
        assertEquals(1, held().size)
    }

    private fun openActionsAgain(favourite: DomainFavourite): HistoryFavouriteActionsBottomSheetFragment {
        val host = driver.activity as FragmentActivity
        AppComponent.of(host).addressFlowNavigator().goToFavouriteActions(favourite)
        driver.waitFor { "Delete" in driver.texts() }
        return host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HistoryFavouriteActionsBottomSheetFragment>().single()
    }

    companion object {
        const val HOME = "Favourite display name home"
        const val NAME_ERROR = "Favourite detail name error"
        const val PADDINGTON = "Paddington Station, Praed Street, London"
        const val WATERLOO = "Waterloo Station, Waterloo Road, London"
        const val KINGS_CROSS = "King's Cross Station, Euston Road, London"
    }
}
