package app.booking

import androidx.lifecycle.lifecycleScope
import app.camera.CameraMoveStartedListener
import app.geo.GeoPoint
import app.map.EtaBadge
import app.map.LocationSlot
import app.map.MapState
import com.belronex.booking.presentation.BookingActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.lehweride2.passengerapp.R
import common.safeLet
import kotlinx.coroutines.launch

/*
 * How the booking host draws the home map's state. BookingStateObserver's first branch draws it in
 * the first commit; that observer also serves the offer and delivery search screens, whose classes
 * are not in the build yet, so until it joins, the host draws the state the same way here: the
 * map's listener and style, the markers of the pickup, the destination and the stops, the route's
 * outlines (RoutePolygonDrawer) between consecutive markers, the camera over them, and the driver.
 */

internal fun BookingActivity.drawMapState(state: MapState) {
    val map = googleMap ?: return
    // The passenger's drags of the map look up the pickup under its centre.
    map.setOnCameraMoveStartedListener(CameraMoveStartedListener(MapMoveStartedReference(viewModel), map, CameraMoveLambda(this)))
    map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.maps_style))
    map.setOnMarkerClickListener(NoOpMarkerClickListener.instance)
    clearMapMarkers()
    listOfNotNull(state.pickupAddress, state.destinationAddress).forEach { slot ->
        slot.coordinates?.let { mapMarkers += map.addMarker(slotMarker(slot, it)) ?: return@let }
    }
    state.stops?.forEach { stop ->
        stop.coordinates?.let { mapMarkers += map.addMarker(MarkerOptions().position(it.latLng()).title(stop.number.toString())) ?: return@let }
    }
    clearRouteLines()
    state.connections.forEach { (from, to) -> safeLet(from.position, to.position, RoutePolygonDrawer(this)) }
    val points = mapMarkers.map { it.position }
    when {
        points.size > 1 -> map.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().apply { points.forEach(::include) }.build(), 0))
        points.size == 1 -> moveCameraTo(GeoPoint(points[0].latitude, points[0].longitude))
        else -> state.cameraPosition?.let { moveCameraTo(it) }
    }
    state.routeData?.pickupPosition?.let { driver -> lifecycleScope.launch { NewMarkerCoroutine(this@drawMapState, driver, DRIVER_Z_INDEX, null)() } }
}

private fun BookingActivity.slotMarker(slot: LocationSlot, at: GeoPoint) = MarkerOptions()
    .position(at.latLng())
    .title(slot.description)
    .snippet(etaText(slot).takeIf { slot.badge is EtaBadge })

internal fun BookingActivity.clearMapMarkers() {
    mapMarkers.forEach { it.remove() }
    mapMarkers.clear()
}

internal fun BookingActivity.clearRouteLines() {
    routePolygons.forEach { it.remove() }
    routePolygons.clear()
}

private fun GeoPoint.latLng() = LatLng(latitude, longitude)

private const val DRIVER_Z_INDEX = 2f
