// Stand-in for the telemetry service's span intake, which cannot be had here: the path /api/v2/spans
// of the backend stand-in (registered in BackendStandIn; TrackingModule's endpoint setting names that
// host, which stubs/hosts points at this machine). It keeps each upload in memory, its client token,
// source, SDK version and spans (one a line of the body), and answers 202 with how many spans it took;
// 405 for a method other than POST, 400 for an upload without spans.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.CopyOnWriteArrayList

object SpansStandIn : HttpHandler {
    const val PATH = "/api/v2/spans"

    /** One upload as it was received. */
    data class Upload(val clientToken: String?, val source: String?, val sdkVersion: String?, val spans: List<String>)

    /** The uploads received so far, oldest first. */
    val uploads: MutableList<Upload> = CopyOnWriteArrayList()

    override fun handle(exchange: HttpExchange) {
        exchange.use {
            val spans = it.requestBody.readBytes().toString(Charsets.UTF_8).lines().filter(String::isNotBlank)
            val (status, body) = when {
                it.requestMethod != "POST" -> 405 to """{"message":"method not allowed"}"""
                spans.isEmpty() -> 400 to """{"message":"no spans"}"""
                else -> {
                    val headers = it.requestHeaders
                    uploads += Upload(headers.getFirst("Client-Token"), headers.getFirst("Source"), headers.getFirst("Sdk-Version"), spans)
                    202 to """{"accepted":${spans.size}}"""
                }
            }
            val bytes = body.toByteArray()
            it.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            it.sendResponseHeaders(status, bytes.size.toLong())
            it.responseBody.write(bytes)
        }
    }
}
