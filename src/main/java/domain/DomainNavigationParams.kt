package domain

import android.os.Parcel
import android.os.Parcelable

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
}
