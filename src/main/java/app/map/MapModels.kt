package app.map

import app.geo.GeoPoint

/** Which end of the ride a map bubble marks. */
enum class LocationType {
    PICKUP,
    DESTINATION,
}

/** Where a bubble's label sits against its marker. */
enum class LabelPosition {
    TOP,
    BOTTOM,
}

/** Something the home map marks at a point: an end of the ride or a stop. */
interface MapMarker {
    val position: GeoPoint?
}

/** What a bubble shows beside its address: the pickup ETA, or the mark of a booking for later. */
sealed class LocationBadge(val isVisible: Boolean)

/** The pickup ETA in minutes; shown only with [isVisible]. */
class EtaBadge(isVisible: Boolean, val minutes: Int?) : LocationBadge(isVisible)

/** The mark of a booking for later, which shows in place of an ETA. */
class ScheduledBadge(isVisible: Boolean) : LocationBadge(isVisible)

/**
 * A bubble of the home map over the pickup or the destination (or the pickup card under the map):
 * its point and address, its kind, where its label sits, its badge, whether its ride is under way,
 * whether the card shows and loads, and what a tap on it does.
 */
class LocationSlot(
    val coordinates: GeoPoint? = null,
    val onClick: () -> Unit = {},
    val description: String = "",
    val type: LocationType,
    val labelPosition: LabelPosition = LabelPosition.BOTTOM,
    val badge: LocationBadge = EtaBadge(false, null),
    val isInProgress: Boolean = false,
    val isCardVisible: Boolean = false,
    val isLoading: Boolean = false,
) : MapMarker {
    override val position: GeoPoint? get() = coordinates

    /** The point, under the name the map's observer reads. */
    @JvmField
    val point: GeoPoint? = coordinates
}

/** A stop of the route, numbered from 1 in its order, and what a tap on it does. */
class WaypointItem(
    val coordinates: GeoPoint?,
    val onClick: () -> Unit,
    val number: Int,
    val label: String?,
) : MapMarker {
    override val position: GeoPoint? get() = coordinates

    /** The point, under the name the map's observer reads. */
    @JvmField
    val point: GeoPoint? = coordinates
}

/**
 * How the map behaves: whether it shows the passenger's location, whether the camera follows the
 * passenger's moves ([disableAutoUpdate] keeps it where it is) or the ride ([trackLocation],
 * [autoCenter]), whether the route's zoom is set anew, and a pickup given in advance. The map's
 * observer (app.booking.BookingStateObserver) also reads whether the map takes gestures and marker
 * taps, shows buildings' floors, fits the camera to the state's points, and the zoom of one point.
 */
class MapSettings(
    val isLocationEnabled: Boolean = false,
    val disableAutoUpdate: Boolean = false,
    val trackLocation: Boolean = false,
    val resetControlZoomLevel: Boolean = false,
    val autoCenter: Boolean = false,
    val pickupPosition: GeoPoint? = null,
    @JvmField val gesturesEnabled: Boolean = true,
    @JvmField val markerClickEnabled: Boolean = true,
    @JvmField val indoorEnabled: Boolean = false,
    @JvmField val fitToPoints: Boolean = true,
    @JvmField val zoomLevel: Float = 15f,
) {
    /** [isLocationEnabled], under the name the map's observer reads. */
    @JvmField
    val myLocationEnabled: Boolean = isLocationEnabled
}

/** The assigned driver on the way: where the driver is, the heading, and the route's zoom. */
class RouteState(
    val pickupPosition: GeoPoint? = null,
    val headingToPickup: Float? = null,
    val controlZoomLevel: Int? = null,
    val hasControlZoomLevelChanged: Boolean = false,
    @JvmField val title: String? = null,
    @JvmField val snippet: String? = null,
) {
    /** The driver's point, under the name the map's observer reads. */
    @JvmField
    val point: GeoPoint? = pickupPosition

    /** A route is under way once the driver's point is known. */
    @JvmField
    val isActive: Boolean = pickupPosition != null
}

/**
 * What the home map shows: its settings, the pickup and destination bubbles, the stops, the lines
 * between consecutive markers, where the camera goes and the driver's route.
 */
class MapState(
    @JvmField val settings: MapSettings = MapSettings(),
    val pickupAddress: LocationSlot? = null,
    val destinationAddress: LocationSlot? = null,
    val stops: List<WaypointItem>? = null,
    val connections: List<Pair<MapMarker, MapMarker>> = emptyList(),
    val cameraPosition: GeoPoint? = null,
    val routeData: RouteState? = null,
) {
    // The same parts under the names the map's observer (app.booking.BookingStateObserver) reads.
    @JvmField val location: GeoPoint? = cameraPosition
    @JvmField val pickup: LocationSlot? = pickupAddress
    @JvmField val dropOff: LocationSlot? = destinationAddress
    @JvmField val waypoints: List<WaypointItem>? = stops
    @JvmField val route: RouteState? = routeData
    @JvmField val routeSegments: List<ov.k_2<MapMarker, MapMarker>> = connections.map { ov.k_2(it) }
}
