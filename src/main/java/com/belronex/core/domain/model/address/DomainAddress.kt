package com.belronex.core.domain.model.address

import app.geo.GeoPoint
import java.io.Serializable

/**
 * An address: its text, its point and the kinds of place the backend says it is.
 */
data class DomainAddress(
    val description: String? = null,
    val coordinates: GeoPoint? = null,
    val locationTypes: List<String>? = null,
) : Serializable {
    /** An address built from a backend entry, whose text is its `address` and point its `coordinate`. */
    constructor(coordinate: GeoPoint?, address: String, locationTypes: List<String>?) :
        this(description = address, coordinates = coordinate, locationTypes = locationTypes)
}
