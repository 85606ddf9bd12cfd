package domain

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Where the app is to go, handed to a flow in its bundle (EXTRA_NAVIGATION_PARAMS).
 */
sealed class DomainNavigationParams : Parcelable {
    override fun describeContents(): Int = 0

    /** The kept session has expired: the passenger must log in again. */
    data object SessionExpired : DomainNavigationParams() {
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionExpired> {
            override fun createFromParcel(source: Parcel): SessionExpired = SessionExpired
            override fun newArray(size: Int): Array<SessionExpired?> = arrayOfNulls(size)
        }
    }

    /** A payment card, by its id (the edit-card and payment-validation screens take it). */
    data class Card(@JvmField val id: String) : DomainNavigationParams() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Card> {
                override fun createFromParcel(source: Parcel): Card = Card(source.readString()!!)
                override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
            }
        }
    }

    /** The create-favourite flow, for a favourite of [type]. */
    class CreateFavourite(val type: DomainFavouriteType = DomainFavouriteType.CUSTOM) : DomainNavigationParams() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(type.name)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CreateFavourite> {
                override fun createFromParcel(source: Parcel): CreateFavourite =
                    CreateFavourite(DomainFavouriteType.valueOf(source.readString()!!))
                override fun newArray(size: Int): Array<CreateFavourite?> = arrayOfNulls(size)
            }
        }
    }

    typealias CreateFavouriteParams = CreateFavourite

    /** The edit-favourite flow for one favourite. */
    data class EditFavourite(val favourite: DomainFavourite) : DomainNavigationParams() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(favourite, flags)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditFavourite> {
                override fun createFromParcel(source: Parcel): EditFavourite =
                    EditFavourite(source.readParcelable(DomainFavourite::class.java.classLoader)!!)
                override fun newArray(size: Int): Array<EditFavourite?> = arrayOfNulls(size)
            }
        }
    }
}
