/*
 * Declares one suspending call that asks for whatever permissions an implementation picks.
 */
package location.permission

interface PermissionRequester {
    suspend fun requestPermissions()
}
