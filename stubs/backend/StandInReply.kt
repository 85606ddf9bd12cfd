// Part of the backend stand-in (backend.BackendStandIn): an endpoint's reply and how it is sent,
// shared by the endpoints of every area.
package backend

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

internal class Reply(val status: Int, val body: Any?)

/** Sends what [handle] replies as JSON (a null body sends none); a failure is a 500 with its message. */
internal fun sendReply(json: ObjectMapper, exchange: HttpExchange, handle: (HttpExchange) -> Reply) {
    try {
        val reply = runCatching { handle(exchange) }.getOrElse { e -> Reply(500, mapOf("message" to (e.message ?: e.javaClass.name))) }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            val bytes = json.writeValueAsBytes(reply.body)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    } finally {
        exchange.close()
    }
}

/** The request's query parameters, decoded. */
internal fun query(exchange: HttpExchange): Map<String, String> =
    exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
        val (name, value) = pair.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
    }
