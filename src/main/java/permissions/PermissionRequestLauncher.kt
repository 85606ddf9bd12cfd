package permissions

/** Asks the passenger for runtime permissions, from the screen shown now. */
interface PermissionRequestLauncher {
    fun requestPermissions(requestCode: Int, permissions: List<String>)
}
