package app.tracking

import android.app.Activity
import android.os.Bundle
import app.viewtracking.ActivityLifecycleListener

/** An activity lifecycle listener that does nothing on any callback unless a subclass overrides it. */
abstract class ActivityLifecycleTracker : ActivityLifecycleListener {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
