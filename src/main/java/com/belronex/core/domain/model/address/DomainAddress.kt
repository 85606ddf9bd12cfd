package com.belronex.core.domain.model.address

import android.os.Parcel
import android.os.Parcelable
import app.geo.GeoPoint
import java.io.Serializable

/**
 * An address: its text, its point and the kinds of place the backend says it is.
 */
data class DomainAddress(
    val description: String? = null,
    val coordinates: GeoPoint? = null,
    val locationTypes: List<String>? = null,
) : Serializable, Parcelable {
    /** An address built from a backend entry, whose text is its `address` and point its `coordinate`. */
    constructor(coordinate: GeoPoint?, address: String, locationTypes: List<String>?) :
        this(description = address, coordinates = coordinate, locationTypes = locationTypes)

    // Bundled as a Parcelable (the favourites' confirm action puts it so), written as its serialized form.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomainAddress> {
            override fun createFromParcel(source: Parcel): DomainAddress = source.readSerializable() as DomainAddress
            override fun newArray(size: Int): Array<DomainAddress?> = arrayOfNulls(size)
        }
    }
}
