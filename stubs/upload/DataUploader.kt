// Stand-in for a telemetry SDK's uploader (upload.DataUploader), from a library that no registry
// serves; written from its one caller, tracing/export/SpanExporter.kt. upload(data) POSTs one batch
// to the url over the Call.Factory it is given, with the client token, source and SDK version as
// headers, and reports the outcome through SdkDefaults.
package upload

import android.util.Log
import java.io.IOException
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import sdk.SdkDefaults

open class DataUploader(
    private val url: String,
    private val clientToken: String,
    private val source: String,
    private val sdkVersion: String,
    private val callFactory: Call.Factory,
    private val contentType: String,
    private val defaults: SdkDefaults,
) {
    /** Uploads [data]; true when the server took it (a 2xx answer). */
    fun upload(data: ByteArray): Boolean {
        val name = javaClass.simpleName
        val request = Request.Builder()
            .url(url)
            .header("Client-Token", clientToken)
            .header("Source", source)
            .header("Sdk-Version", sdkVersion)
            .post(data.toRequestBody(contentType.toMediaType()))
            .build()
        return try {
            callFactory.newCall(request).execute().use { response ->
                val priority = if (response.isSuccessful) Log.INFO else Log.WARN
                defaults.log(priority, "$name: ${data.size} bytes to $url: HTTP ${response.code}")
                response.isSuccessful
            }
        } catch (e: IOException) {
            defaults.log(Log.WARN, "$name: upload to $url failed: $e")
            false
        }
    }
}
