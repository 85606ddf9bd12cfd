/*
 * Asks for fine and coarse location permission together, in one call to the injected launcher with
 * request code 666.
 */
package location.permission

import android.Manifest
import permissions.PermissionRequestLauncher

internal class LocationPermissionRequester(
    private val permissionRequester: PermissionRequestLauncher,
) : PermissionRequester {

    override suspend fun requestPermissions() {
        permissionRequester.requestPermissions(
            requestCode = 666,
            permissions = listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }
}
