package modules

import currentlocation.CurrentLocationUseCase
import location.permission.LocationPermissionRequester
import location.permission.LocationPrompts
import locationfailure.LocationFailureUseCase
import permissions.ActivityPermissionRequestLauncher
import provider.ActivityProvider
import android.content.Context

/** The passenger's location: the device's location, and the prompts that give the app its use. */
class GeolocationModule {
    fun currentLocation(context: Context) = CurrentLocationUseCase(context)

    fun locationFailure(currentLocation: CurrentLocationUseCase) = LocationFailureUseCase(currentLocation)

    fun locationPrompts(activityProvider: ActivityProvider) =
        LocationPrompts(activityProvider, LocationPermissionRequester(ActivityPermissionRequestLauncher(activityProvider)))
}
