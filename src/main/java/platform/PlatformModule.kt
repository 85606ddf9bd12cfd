package platform

import activityprovider.ActivityProvider
import android.content.Context
import appupdate.AndroidApplicationUpdateDataSource
import appupdate.ApplicationUpdateDataSource
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

/**
 * The platform's services. There is no Play Store here: app-update's own FakeAppUpdateManager
 * stands in for it.
 */
class PlatformModule {
    fun store(context: Context, activityProvider: ActivityProvider): ApplicationUpdateDataSource =
        AndroidApplicationUpdateDataSource(activityProvider, FakeAppUpdateManager(context))
}
