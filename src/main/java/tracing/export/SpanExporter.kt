/*
 * Uploads spans through DataUploader as plain UTF-8 text, using the SDK defaults. An endpoint E
 * yields the URL E/api/v2/spans, formatted with Locale.US so the device locale cannot change it.
 */
package tracing.export

import java.util.Locale
import okhttp3.Call
import sdk.SdkDefaults
import upload.DataUploader

internal open class SpanExporter(
    endpoint: String,
    clientToken: String,
    source: String,
    sdkVersion: String,
    callFactory: Call.Factory
) : DataUploader(
    String.format(Locale.US, "%s/api/v2/%s", endpoint, "spans"),
    clientToken,
    source,
    sdkVersion,
    callFactory,
    "text/plain;charset=UTF-8",
    SdkDefaults.instance
)
