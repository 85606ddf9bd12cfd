/*
 * Each test starts the driver, signs in as a passenger and works on the booking host's map and its
 * location notices. Map state comes from MapRendererStandIn.current: its camera target, and drag
 * to move the centre. Permission and location checks go through Robolectric shadows, namely the
 * activity's last permission request and the LocationManager's enabled flag, while intents to
 * other apps are collected in driver.otherApps.
 */
package app.booking

import android.Manifest
import android.location.LocationManager
import android.provider.Settings
import com.belronex.booking.presentation.BookingActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.shape.MaterialShapeDrawable
import maps.MapRendererStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver

/** The home map, from the booking host as the sign-in opens it. */
@RunWith(RobolectricTestRunner::class)
class HomeMapTest {
    private val driver = AppDriver()

    @After
    fun stop() = driver.stop()

    /**
     * Expects driver.start to have run already, so a test can set things such as
     * allowLocation(false) between start and sign-in.
     */
    private fun openHome(): BookingActivity {
        driver.signInAs("passenger")
        driver.waitFor { driver.activity is BookingActivity }
        return driver.activity as BookingActivity
    }

    @Test
    fun theHomeShowsThePickupAtTheDevicesLocationWithItsEta() {
        driver.start()
        openHome()
        driver.waitFor { KINGS_CROSS in driver.texts() }
        // The nearest free driver is about 0.75 km away: two minutes at 30 km/h.
        assertTrue(driver.texts().toString(), "2 min away" in driver.texts())
        // The camera's latitude must be within 0.001 of 51.531, the device's location.
        assertEquals(51.531, MapRendererStandIn.current!!.camera.target.latitude, 0.001)
    }

    @Test
    fun theSheetIsRoundedWhileItsScreenShowsItsBanner() {
        driver.start()
        val activity = openHome()
        // The sheet's background may be set after the pickup text shows, so the wait covers both
        // before the cast.
        driver.waitFor { KINGS_CROSS in driver.texts() && activity.binding.container.background is MaterialShapeDrawable }
        val sheet = activity.binding.container.background as MaterialShapeDrawable
        // The corner size is read against an empty RectF, and only its being above zero is
        // checked.
        assertTrue(sheet.shapeAppearanceModel.topLeftCornerSize.getCornerSize(android.graphics.RectF()) > 0f)
    }

    @Test
    fun aDragOfTheMapSetsThePickupAtItsCentre() {
        driver.start()
        openHome()
        driver.waitFor { KINGS_CROSS in driver.texts() }
        // Dragging moves the map's centre to this point, and the pickup follows with the address
        // found there.
        MapRendererStandIn.current!!.drag(LatLng(51.5035, -0.1130))
        driver.waitFor { "Waterloo Station, Waterloo Road, London" in driver.texts() }
        assertTrue(driver.texts().toString(), "Waterloo Station, Waterloo Road, London" in driver.texts())
    }

    @Test
    fun aRefusedLocationPermissionShowsItsNoticeWhoseButtonAsksForIt() {
        driver.start()
        // Location is refused after start but before sign-in, so the home opens with the notice
        // instead of the pickup.
        driver.allowLocation(false)
        val activity = openHome()
        driver.tap("Allow")
        // Tapping Allow asks again through the activity; the shadow records that request, whose
        // code the test expects to be 666, along with fine location among the permissions asked
        // for.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(666, request.requestCode)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
    }

    @Test
    fun withTheLocationTurnedOffLocateMeShowsItsNoticeWhoseButtonOpensTheSettings() {
        driver.start()
        val activity = openHome()
        driver.waitFor { KINGS_CROSS in driver.texts() }
        // Location is turned off only after the home has shown, so the notice comes from the
        // locate-me tap and not from opening the home.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        activity.binding.bookingLocateMe.performClick()
        driver.tap("Settings")
        driver.waitFor { driver.otherApps.isNotEmpty() }
        // single fails if more than one outside intent was started, so the Settings button must
        // start exactly one, for the location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, driver.otherApps.single().action)
    }

    private companion object {
        const val KINGS_CROSS = "King's Cross Station, Euston Road, London"
    }
}
