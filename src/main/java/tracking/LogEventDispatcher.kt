package tracking

/** The app's event dispatcher is its analytics logger, which logs each event. */
typealias LogEventDispatcher = app.analytics.LogAnalyticsLogger
