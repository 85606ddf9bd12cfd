package app.geo

import java.io.Serializable

/**
 * A point on the map in degrees. The fields are plain JVM fields, as the Java map code reads them.
 */
data class GeoPoint(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
) : Serializable
