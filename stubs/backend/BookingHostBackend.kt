// Stand-in for the backend's booking-host endpoints (part of backend.BackendStandIn, which serves
// them): a small address book with coordinates, the drivers' positions, each passenger's recent
// addresses and current booking, held in memory; every answer is computed from them and the request.
//   GET /v1/addresses/search?query -> the entries whose text holds every word of the query (any
//       case), [{id, address, latitude, longitude, locationTypes}]; 400 for a query of fewer than
//       2 letters or digits.
//   GET /v1/addresses/reverse-geocode?latitude&longitude -> the entry nearest the point; 400 for a
//       missing or bad coordinate, 404 with an empty address book.
//   GET /v1/recents/me[?max] -> the passenger's recent addresses, latest first, at most max.
//   GET /v1/eta/pickup?latitude&longitude -> {"duration": minutes for the nearest driver to drive
//       there at 30 km/h, rounded up, at least 1; null with no driver}; 400 for a bad coordinate.
//   GET /v1/bookings/current -> the passenger's current booking ({} until one is sent).
//   PUT /v1/bookings/current {status, pickup, destination, vias, pickupTime, eta} -> holds and
//       returns it; each address in it with a text becomes the passenger's latest recent address.
// The app sends no credentials to the backend, so a call is the passenger of its Authorization
// header, or the one passenger "me" without it.
package backend

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class BookingHostBackend {
    /** An entry of the address book (or of a passenger's recents). */
    data class Place(
        val id: String,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val locationTypes: List<String> = emptyList(),
    )

    /** The address book that searches and reverse geocoding read. */
    val addressBook: MutableList<Place> = CopyOnWriteArrayList(
        listOf(
            Place("kings-cross", "King's Cross Station, Euston Road, London", 51.5308, -0.1238, listOf("train_station")),
            Place("paddington", "Paddington Station, Praed Street, London", 51.5154, -0.1755, listOf("train_station")),
            Place("waterloo", "Waterloo Station, Waterloo Road, London", 51.5031, -0.1132, listOf("train_station")),
            Place("british-museum", "British Museum, Great Russell Street, London", 51.5194, -0.1270, listOf("museum")),
            Place("oxford-street", "200 Oxford Street, London", 51.5152, -0.1418, listOf("street_address")),
            Place("tower-bridge", "Tower Bridge Road, London", 51.5055, -0.0754, listOf("route")),
            Place("canary-wharf", "1 Canada Square, Canary Wharf, London", 51.5049, -0.0195, listOf("street_address")),
            Place("heathrow-t5", "Heathrow Airport Terminal 5, London", 51.4700, -0.4543, listOf("airport")),
        )
    )

    /** Where the free drivers are (latitude to longitude); the ETA is the nearest one's. */
    val drivers: MutableList<Pair<Double, Double>> = CopyOnWriteArrayList(
        listOf(51.5255 to -0.1300, 51.5100 to -0.1350, 51.5000 to -0.0900)
    )

    private val recents = ConcurrentHashMap<String, MutableList<Place>>()
    private val bookings = ConcurrentHashMap<String, Map<String, Any?>>()

    /** The searches received so far, oldest first. */
    val searches: MutableList<String> = CopyOnWriteArrayList()

    private val json: ObjectMapper = jacksonObjectMapper()

    /** [passenger]'s recent addresses, latest first. */
    fun recents(passenger: String = PASSENGER): List<Place> = recents[passenger].orEmpty().toList()

    /** Makes [place] [passenger]'s latest recent address. */
    fun addRecent(place: Place, passenger: String = PASSENGER) {
        recents.compute(passenger) { _, held ->
            (listOf(place) + held.orEmpty().filter { it.address != place.address }).toMutableList()
        }
    }

    /** [passenger]'s current booking as it was last sent, null before the first. */
    fun booking(passenger: String = PASSENGER): Map<String, Any?>? = bookings[passenger]

    /** Holds [booking] as [passenger]'s current booking, as if the app had sent it. */
    fun place(booking: Map<String, Any?>, passenger: String = PASSENGER) {
        bookings[passenger] = booking
    }

    /** [place], as the backend's other parts (the offers) change the booking. */
    fun setBooking(booking: Map<String, Any?>, passenger: String = PASSENGER) = place(booking, passenger)

    /** The paths and their handlers, for BackendStandIn to serve. */
    fun handlers(): Array<Pair<String, HttpHandler>> = arrayOf(
        "/v1/addresses/search" to HttpHandler { answer(it, "GET") { ex -> search(query(ex)) } },
        "/v1/addresses/reverse-geocode" to HttpHandler { answer(it, "GET") { ex -> reverseGeocode(query(ex)) } },
        "/v1/recents/me" to HttpHandler { answer(it, "GET") { ex -> recentsOf(passenger(ex), query(ex)) } },
        "/v1/eta/pickup" to HttpHandler { answer(it, "GET") { ex -> eta(query(ex)) } },
        "/v1/bookings/current" to HttpHandler { answer(it, "GET", "PUT") { ex -> currentBooking(ex) } },
    )

    private fun search(query: Map<String, String>): Reply {
        val text = query["query"].orEmpty()
        searches += text
        if (text.count { it.isLetterOrDigit() } < 2) return Reply(400, mapOf("message" to "query too short: \"$text\""))
        val words = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
        return Reply(200, addressBook.filter { place -> words.all { it in place.address.lowercase() } }.map(::entry))
    }

    private fun reverseGeocode(query: Map<String, String>): Reply {
        val (latitude, longitude) = point(query) ?: return Reply(400, mapOf("message" to "latitude and longitude are required"))
        val nearest = addressBook.minByOrNull { distanceKm(latitude, longitude, it.latitude, it.longitude) }
            ?: return Reply(404, mapOf("message" to "no address near $latitude,$longitude"))
        return Reply(200, entry(nearest))
    }

    private fun recentsOf(passenger: String, query: Map<String, String>): Reply {
        val max = query["max"]?.let { it.toIntOrNull() ?: return Reply(400, mapOf("message" to "not a number: max=$it")) }
        val held = recents(passenger)
        return Reply(200, (if (max != null) held.take(max) else held).map(::entry))
    }

    private fun eta(query: Map<String, String>): Reply {
        val (latitude, longitude) = point(query) ?: return Reply(400, mapOf("message" to "latitude and longitude are required"))
        val nearestKm = drivers.minOfOrNull { (lat, lon) -> distanceKm(lat, lon, latitude, longitude) }
        return Reply(200, mapOf("duration" to nearestKm?.let { maxOf(1.0, ceil(it / SPEED_KMH * 60)) }))
    }

    private fun currentBooking(exchange: HttpExchange): Reply {
        val passenger = passenger(exchange)
        if (exchange.requestMethod == "GET") return Reply(200, bookings[passenger] ?: emptyMap<String, Any?>())
        val sent: Map<String, Any?> = json.readValue(exchange.requestBody)
        // Placing gives the booking its id, reference and status; a copy without them was read
        // before that (the app reads, changes and sends the booking back) and can't unplace it.
        val placed = bookings[passenger]?.takeIf { it["status"] != null && sent["status"] == null && sent["id"] == null }
        val booking = if (placed == null) sent else sent + placed.filterKeys { it in setOf("id", "reference", "status") }
        bookings[passenger] = booking
        // Pickup first, so that the destination ends up the latest.
        val addresses = listOf(booking["pickup"]) + (booking["vias"] as? List<*>).orEmpty() + listOf(booking["destination"])
        addresses.filterIsInstance<Map<*, *>>().forEach { address ->
            val text = (address["address"] as? String)?.takeIf { it.isNotBlank() } ?: return@forEach
            val latitude = (address["latitude"] as? Number)?.toDouble() ?: return@forEach
            val longitude = (address["longitude"] as? Number)?.toDouble() ?: return@forEach
            // An address of the book keeps its id and kinds; any other gets an id from its text.
            val known = addressBook.firstOrNull { it.address == text }
            @Suppress("UNCHECKED_CAST")
            val types = (address["locationTypes"] as? List<String>) ?: known?.locationTypes.orEmpty()
            val id = (address["id"] as? String) ?: known?.id ?: "recent-${text.hashCode()}"
            addRecent(Place(id, text, latitude, longitude, types), passenger)
        }
        return Reply(200, booking)
    }

    private fun entry(place: Place) = mapOf(
        "id" to place.id,
        "address" to place.address,
        "latitude" to place.latitude,
        "longitude" to place.longitude,
        "locationTypes" to place.locationTypes,
    )

    private fun point(query: Map<String, String>): Pair<Double, Double>? {
        val latitude = query["latitude"]?.toDoubleOrNull()?.takeIf { it in -90.0..90.0 } ?: return null
        val longitude = query["longitude"]?.toDoubleOrNull()?.takeIf { it in -180.0..180.0 } ?: return null
        return latitude to longitude
    }

    private fun passenger(exchange: HttpExchange) = exchange.requestHeaders.getFirst("Authorization") ?: PASSENGER

    private fun answer(exchange: HttpExchange, vararg methods: String, handle: (HttpExchange) -> Reply) = sendReply(json, exchange) {
        if (it.requestMethod !in methods) Reply(405, mapOf("message" to "method not allowed")) else handle(it)
    }

    companion object {
        const val PASSENGER = "me"
        private const val SPEED_KMH = 30.0

        /** The great-circle distance between two points, in kilometres. */
        fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * 6371.0 * asin(sqrt(a))
        }
    }
}
