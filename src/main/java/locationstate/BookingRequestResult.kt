package locationstate

import app.geo.GeoPoint

/** What asking the device for the passenger's location gave. */
sealed class BookingRequestResult {
    /** The passenger is at [location]; [flag] when the device has just found it (not one held from before). */
    data class BookingRequestSuccess(val location: GeoPoint, val flag: Boolean) : BookingRequestResult()

    /** The app may not read the location: the passenger has not allowed it. */
    object BookingRequestFailure : BookingRequestResult()

    /** The device's location is turned off. */
    object BookingRequestOther : BookingRequestResult()

    /** The device has no location to give. */
    object BookingRequestError : BookingRequestResult()
}
