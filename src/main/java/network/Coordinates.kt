@file:JvmName("Coordinates")

package network

import app.geo.GeoPoint
import mapping.CoordinateSource

/**
 * The point of a backend entry, or null when the entry lacks either half of it (entries from every
 * [source] are read the same way).
 */
@Suppress("UNUSED_PARAMETER")
fun createCoordinate(latitude: Double?, longitude: Double?, source: CoordinateSource): GeoPoint? =
    if (latitude != null && longitude != null) GeoPoint(latitude, longitude) else null
