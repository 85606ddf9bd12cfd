package permissions

import androidx.core.app.ActivityCompat
import provider.ActivityProvider

/** Asks through the activity shown now; its answer comes back to that activity's onRequestPermissionsResult. */
class ActivityPermissionRequestLauncher(private val activityProvider: ActivityProvider) : PermissionRequestLauncher {
    override fun requestPermissions(requestCode: Int, permissions: List<String>) {
        activityProvider.activity?.let { ActivityCompat.requestPermissions(it, permissions.toTypedArray(), requestCode) }
    }
}
