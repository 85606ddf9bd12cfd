package location.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import provider.ActivityProvider

/**
 * The home map's ways to the device's location, from the activity shown now: asking for the
 * location permission, the app's settings (where a permission refused for good is given) and the
 * device's location settings.
 */
class LocationPrompts(
    private val activityProvider: ActivityProvider,
    private val permissionRequester: PermissionRequester,
) {
    fun requestPermission() {
        activityProvider.activity?.let { it.lifecycleScope.launch { permissionRequester.requestPermissions() } }
    }

    fun openAppSettings() {
        activityProvider.activity?.let {
            it.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", it.packageName, null)))
        }
    }

    suspend fun openLocationSettings() = withContext(Dispatchers.Main) {
        activityProvider.activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    companion object {
        /** The request code of LocationPermissionRequester's request. */
        const val REQUEST_CODE = 666
    }
}
