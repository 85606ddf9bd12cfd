// Stand-in for a telemetry SDK's shared defaults (sdk.SdkDefaults), from a library that no registry
// serves; written from its one caller, tracing/export/SpanExporter.kt, which hands the shared
// instance to upload.DataUploader. Here it is where the SDK's parts report what they did: logcat,
// under the SDK's tag.
package sdk

import android.util.Log

class SdkDefaults private constructor(private val tag: String) {

    fun log(priority: Int, message: String) {
        Log.println(priority, tag, message)
    }

    companion object {
        val instance = SdkDefaults("Telemetry")
    }
}
