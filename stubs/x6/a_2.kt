// Stand-in for the minified name x6.a_2: a telemetry SDK's logger (guess: a Datadog-style Logger and
// its Builder), which is not served here. It keeps the attributes it is given and writes each log to
// logcat when the builder enabled that (b); sending logs to the telemetry service is left out.
package x6

import android.util.Log

class a_2(private val logcat: Boolean) {
    /** Attributes added to every log. */
    val b: MutableMap<String, Any?> = mutableMapOf()

    fun a(message: String, e: Throwable?) = log(Log.DEBUG, message, e)

    fun d(message: String, e: Throwable?) = log(Log.INFO, message, e)

    fun c(message: String, e: Throwable?) = log(Log.WARN, message, e)

    fun f(message: String, e: Throwable?) = log(Log.ERROR, message, e)

    private fun log(priority: Int, message: String, e: Throwable?) {
        if (logcat) Log.println(priority, b["human-readable-id"]?.toString() ?: "Logger", message + (e?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }

    /** The builder: b = logcat logs; c, d, e, f = the service's options, not used here. */
    class a_3 {
        var b = false
        var c = false
        var d = false
        var e = false
        var f = false

        fun a() = a_2(b)
    }
}
