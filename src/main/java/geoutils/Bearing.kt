package geoutils

import app.geo.GeoPoint
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/** The heading from [from] to [to] in degrees clockwise from north (-180 to 180); null without [to]. */
fun bearingBetween(from: GeoPoint, to: GeoPoint?): Double? =
    to?.let { SphericalUtil.computeHeading(LatLng(from.latitude, from.longitude), LatLng(it.latitude, it.longitude)) }
