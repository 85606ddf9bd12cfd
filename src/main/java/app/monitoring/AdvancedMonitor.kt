package app.monitoring

import app.timing.Timestamp

/** A monitor that is told of each layout pass of the started activities' windows. */
interface AdvancedMonitor {
    fun onLayoutChanged(time: Timestamp)
}
