package com.belronex.core.domain.model.favourites

import com.belronex.core.domain.model.address.DomainAddress
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** A saved place of the passenger; [name] is the one the passenger gave a custom favourite. */
data class DomainFavourite(
    val id: String? = null,
    val type: DomainFavouriteType,
    val name: String? = null,
    val address: DomainAddress,
) : Serializable, Parcelable {
    // Bundled as a Parcelable (the coordinators' tasks put it so), written as its serialized form.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DomainFavourite> {
            override fun createFromParcel(source: Parcel): DomainFavourite = source.readSerializable() as DomainFavourite
            override fun newArray(size: Int): Array<DomainFavourite?> = arrayOfNulls(size)
        }
    }
}
