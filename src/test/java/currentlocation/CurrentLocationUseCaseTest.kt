/*
 * Checks how CurrentLocationUseCase turns the device's location state into a BookingRequestResult.
 * Robolectric's shadows are used to grant or deny permissions, switch location on and off, and
 * simulate GPS fixes. One test walks through the failure results in order: no permission, location
 * switched off, then no fix. The other test shows that a found fix is held and returned again with
 * false by execute(true), until execute(false) or LocationFailureUseCase makes it read the newest
 * fix.
 */
package currentlocation

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import app.geo.GeoPoint
import kotlinx.coroutines.runBlocking
import locationfailure.LocationFailureUseCase
import locationstate.BookingRequestResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How the home map's location look-up reads the device: its permission, its switch, its fixes. */
@RunWith(RobolectricTestRunner::class)
class CurrentLocationUseCaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(app.getSystemService(LocationManager::class.java))
    private val useCase = CurrentLocationUseCase(app)

    /**
     * Stamps each simulated fix with the current wall-clock time and elapsed-realtime time.
     */
    private fun fix(latitude: Double, longitude: Double) = manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        it.time = System.currentTimeMillis()
        it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })

    @Test
    fun withoutThePermissionTheSwitchOrAFixTheLookUpSaysWhichIsMissing() = runBlocking {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With both fine and coarse location denied, the result is BookingRequestFailure.
        assertEquals(BookingRequestResult.BookingRequestFailure, useCase.execute(true))
        // The coarse location alone is enough.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        manager.setLocationEnabled(false)
        // With permission granted but location switched off, the result is BookingRequestOther.
        assertEquals(BookingRequestResult.BookingRequestOther, useCase.execute(true))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With location and GPS on but no fix simulated yet, the result is BookingRequestError.
        assertEquals(BookingRequestResult.BookingRequestError, useCase.execute(true))
    }

    @Test
    fun aFixFoundIsHeldUntilTheLookUpAsksAnewOrItIsForgotten() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix(51.53, -0.12)
        // The first fix comes back with true.
        assertEquals(BookingRequestResult.BookingRequestSuccess(GeoPoint(51.53, -0.12), true), useCase.execute(true))
        fix(51.50, -0.11)
        // execute(true) returns the held earlier fix with false and ignores the newer one.
        assertEquals(BookingRequestResult.BookingRequestSuccess(GeoPoint(51.53, -0.12), false), useCase.execute(true))
        // execute(false) reads the newer fix and returns it with true.
        assertEquals(BookingRequestResult.BookingRequestSuccess(GeoPoint(51.50, -0.11), true), useCase.execute(false))
        // Forgets the held fix, so the next execute(true) picks up the latest fix with true.
        LocationFailureUseCase(useCase).execute()
        fix(51.47, -0.45)
        assertEquals(BookingRequestResult.BookingRequestSuccess(GeoPoint(51.47, -0.45), true), useCase.execute(true))
    }
}
