// Stand-in for the backend's favourites endpoints (part of backend.BackendStandIn, which serves
// them): each passenger's saved places, held in memory; every answer is computed from them and the
// request. A favourite is {id, type, name, address: {address, latitude, longitude, locationTypes}},
// its type HOME, WORK or CUSTOM.
//   GET /v1/favourites/me -> the passenger's favourites: the home, then the work, then the custom
//       ones in the order they were saved.
//   POST /v1/favourites/me {type, name, address} -> 201 with the favourite saved under a new id. A
//       home or a work replaces the passenger's earlier one of its type; 409 when the passenger
//       already holds MAX_CUSTOM custom favourites.
//   PUT /v1/favourites/me/{id} {name, address} -> the favourite with the new name and address (its
//       type stays); 404 for an id the passenger doesn't hold.
//   DELETE /v1/favourites/me/{id} -> 204; 404 for an id the passenger doesn't hold.
// POST and PUT answer 400 for an unknown type, an address without text or a point, or a custom
// favourite whose name is blank or longer than MAX_NAME. A call is the passenger of its
// Authorization header, or the one passenger "me" without it (as BookingHostBackend). Each answer
// comes latencyMs after its request (0 unless a test sets it, as over a slow network).
package backend

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class FavouritesBackend {
    /** A saved place of a passenger. */
    data class Favourite(
        val id: String,
        val type: String,
        val name: String?,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val locationTypes: List<String> = emptyList(),
    )

    private val held = ConcurrentHashMap<String, MutableList<Favourite>>()
    private val ids = AtomicInteger()
    private val json: ObjectMapper = jacksonObjectMapper()

    @Volatile
    var latencyMs = 0L

    /** [passenger]'s favourites, as GET answers them. */
    fun favourites(passenger: String = PASSENGER): List<Favourite> = synchronized(held) {
        held[passenger].orEmpty().sortedBy { TYPES.indexOf(it.type) }
    }

    /** Saves [favourite] for [passenger] as a POST would (a test's own setting up). */
    fun add(favourite: Favourite, passenger: String = PASSENGER) = synchronized(held) {
        held.getOrPut(passenger) { mutableListOf() }.apply {
            if (favourite.type != CUSTOM) removeAll { it.type == favourite.type }
            add(favourite)
        }
    }

    /** The paths and their handler, for BackendStandIn to serve. */
    fun handlers(): Array<Pair<String, HttpHandler>> = arrayOf(PATH to HttpHandler { exchange -> answer(exchange) })

    private fun handle(exchange: HttpExchange): Reply {
        val passenger = exchange.requestHeaders.getFirst("Authorization") ?: PASSENGER
        val id = exchange.requestURI.path.removePrefix(PATH).trim('/').takeIf { it.isNotEmpty() }
        return when (exchange.requestMethod to (id != null)) {
            "GET" to false -> Reply(200, favourites(passenger).map(::entry))
            "POST" to false -> create(passenger, json.readValue(exchange.requestBody))
            "PUT" to true -> update(passenger, id!!, json.readValue(exchange.requestBody))
            "DELETE" to true -> synchronized(held) {
                if (held[passenger]?.removeIf { it.id == id } == true) Reply(204, null) else notFound(id!!)
            }
            else -> Reply(405, mapOf("message" to "method not allowed"))
        }
    }

    private fun create(passenger: String, body: Map<String, Any?>): Reply {
        val type = body["type"] as? String
        val favourite = read("fav-${ids.incrementAndGet()}", type, body) ?: return refused(body)
        synchronized(held) {
            if (type == CUSTOM && held[passenger].orEmpty().count { it.type == CUSTOM } >= MAX_CUSTOM) {
                return Reply(409, mapOf("message" to "at most $MAX_CUSTOM custom favourites"))
            }
            add(favourite, passenger)
        }
        return Reply(201, entry(favourite))
    }

    private fun update(passenger: String, id: String, body: Map<String, Any?>): Reply = synchronized(held) {
        val list = held[passenger] ?: return notFound(id)
        val index = list.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return notFound(id)
        val favourite = read(id, list[index].type, body) ?: return refused(body)
        list[index] = favourite
        Reply(200, entry(favourite))
    }

    /** The favourite [body] describes, of [type] under [id]; null when the rules refuse it. */
    private fun read(id: String, type: String?, body: Map<String, Any?>): Favourite? {
        if (type !in TYPES) return null
        val name = (body["name"] as? String)?.trim()
        if (type == CUSTOM && (name.isNullOrEmpty() || name.length > MAX_NAME)) return null
        val address = body["address"] as? Map<*, *> ?: return null
        val text = (address["address"] as? String)?.takeIf { it.isNotBlank() } ?: return null
        val latitude = (address["latitude"] as? Number)?.toDouble() ?: return null
        val longitude = (address["longitude"] as? Number)?.toDouble() ?: return null
        val types = (address["locationTypes"] as? List<*>).orEmpty().filterIsInstance<String>()
        return Favourite(id, type!!, name.takeIf { type == CUSTOM }, text, latitude, longitude, types)
    }

    private fun refused(body: Map<String, Any?>) = Reply(400, mapOf("message" to "not a favourite: $body"))

    private fun notFound(id: String) = Reply(404, mapOf("message" to "no favourite $id"))

    private fun entry(favourite: Favourite) = mapOf(
        "id" to favourite.id,
        "type" to favourite.type,
        "name" to favourite.name,
        "address" to mapOf(
            "address" to favourite.address,
            "latitude" to favourite.latitude,
            "longitude" to favourite.longitude,
            "locationTypes" to favourite.locationTypes,
        ),
    )

    private fun answer(exchange: HttpExchange) = sendReply(json, exchange) {
        Thread.sleep(latencyMs)
        runCatching { handle(it) }.getOrElse { e -> Reply(400, mapOf("message" to (e.message ?: e.javaClass.name))) }
    }

    companion object {
        const val PASSENGER = "me"
        const val PATH = "/v1/favourites/me"
        const val CUSTOM = "CUSTOM"
        const val MAX_CUSTOM = 20
        const val MAX_NAME = 30
        private val TYPES = listOf("HOME", "WORK", CUSTOM)
    }
}
