package app.viewtracking

import app.tracking.Tracker

/**
 * Marker interface extending [Tracker].
 */
interface ActivityLifecycleListener : Tracker
