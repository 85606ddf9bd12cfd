package modules

import app.monitoring.AdvancedMonitor
import app.monitoring.SpanMonitor
import okhttp3.Call
import okhttp3.OkHttpClient
import tracing.export.SpanExporter
import tracking.EventDispatcher
import tracking.LogEventDispatcher

/**
 * Analytics, and the monitor whose spans go to the telemetry service.
 */
class TrackingModule {
    fun eventDispatcher(): EventDispatcher = LogEventDispatcher()

    /** The HTTP client is built on the first upload, off the main thread. */
    fun monitor(client: Lazy<OkHttpClient>, build: config.AppConfig): AdvancedMonitor = SpanMonitor(
        SpanExporter(TELEMETRY_ENDPOINT, build.token, "android", build.sdkVersion, Call.Factory { client.value.newCall(it) })
    )

    companion object {
        /** The endpoint setting: the telemetry service that takes the spans (stubs/hosts points it at the stand-in). */
        const val TELEMETRY_ENDPOINT = "https://api.rides.example"
    }
}
