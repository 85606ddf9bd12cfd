package modules

import tracking.EventDispatcher
import tracking.LogEventDispatcher

/**
 * Analytics.
 */
class TrackingModule {
    fun eventDispatcher(): EventDispatcher = LogEventDispatcher()
}
