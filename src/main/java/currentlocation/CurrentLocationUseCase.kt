package currentlocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.geo.GeoPoint
import locationstate.BookingRequestResult

/**
 * The passenger's location, from the device's location service. The last location found is held,
 * so that a later call may take it up again without asking the device.
 */
class CurrentLocationUseCase(private val context: Context) {

    @Volatile
    private var held: GeoPoint? = null

    /**
     * With [allowHeld], a location held from before is taken as it is; otherwise, and when none is
     * held, the device is asked for its latest fix. No permission, location off and no fix each give
     * their own result.
     */
    suspend fun execute(allowHeld: Boolean): BookingRequestResult {
        if (!isAllowed()) return BookingRequestResult.BookingRequestFailure
        if (allowHeld) held?.let { return BookingRequestResult.BookingRequestSuccess(it, false) }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!LocationManagerCompat.isLocationEnabled(manager)) return BookingRequestResult.BookingRequestOther
        val fix = latestFix(manager) ?: return BookingRequestResult.BookingRequestError
        return GeoPoint(fix.latitude, fix.longitude).let {
            held = it
            BookingRequestResult.BookingRequestSuccess(it, true)
        }
    }

    /** Forgets the location held, so that the next call asks the device again. */
    fun forget() {
        held = null
    }

    /** As the booking host leaves a screen: the location held is forgotten ([forget]). */
    fun reset() = forget()

    /** The device is asked once a call and never watched, so there are no updates to stop. */
    fun stop() = Unit

    private fun isAllowed() = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @Suppress("MissingPermission")
    private fun latestFix(manager: LocationManager): Location? = manager.getProviders(true)
        .mapNotNull { provider -> runCatching { manager.getLastKnownLocation(provider) }.getOrNull() }
        .maxByOrNull { it.elapsedRealtimeNanos }
}
