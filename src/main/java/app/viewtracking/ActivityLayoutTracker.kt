package app.viewtracking

import android.app.Activity
import android.view.ViewTreeObserver
import app.monitor.GlobalMonitor
import app.monitoring.AdvancedMonitor
import app.timing.Timestamp
import app.tracking.ActivityLifecycleTracker

/**
 * Listens to the global layout changes of the started activities' windows.
 */
class ActivityLayoutTracker : ActivityLifecycleTracker(),
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Starts listening to the layout changes of the activity window.
     */
    override fun onActivityStarted(activity: Activity) {
        // Added on start and removed on stop, so layout passes are reported only while the
        // activity is started. One instance serves every activity.
        activity.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    /**
     * Stops listening to the layout changes of the activity window.
     */
    override fun onActivityStopped(activity: Activity) {
        // Removes the same instance added in onActivityStarted; without this, the view tree keeps
        // referencing this tracker.
        activity.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    /**
     * Reports the layout change to the global monitor when it supports it.
     */
    override fun onGlobalLayout() {
        // The timestamp is taken when the layout pass happens. If the monitor is not an
        // AdvancedMonitor, nothing is reported.
        val now = Timestamp()
        (GlobalMonitor.monitor as? AdvancedMonitor)?.onLayoutChanged(now)
    }

}
