package app.monitor

import app.monitoring.AdvancedMonitor

/** The app's monitor, set when the app starts; null until then. */
object GlobalMonitor {
    @Volatile
    var monitor: AdvancedMonitor? = null
}
