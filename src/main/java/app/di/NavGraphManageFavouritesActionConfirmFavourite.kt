/*
 * Describes the navigation from the manage-favourites screen to confirming a favourite. The type
 * and the address are carried as constructor values. c() writes them into a new Bundle under
 * "favouriteType" and "favouriteAddress", and d() returns a fixed action id. The storage form,
 * Parcelable or Serializable, is chosen from each declared class. A class that is neither makes
 * c() throw.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import c4.t_2
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R
import java.io.Serializable

class NavGraphManageFavouritesActionConfirmFavourite(
    val favouriteType: DomainFavouriteType,
    val favouriteAddress: DomainAddress
) : t_2 {
    /**
     * The same id for every instance; d() returns it.
     */
    val actionId: Int = R.id.nav_graph_manage_favourites_action_confirm_favourite
    override fun c(): Bundle {
        return Bundle().apply {
            // Tests the declared class, so every call takes the same branch. Parcelable is checked
            // first, so it wins when a type is both.
            if (Parcelable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                putParcelable("favouriteType", favouriteType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainFavouriteType::class.java)) {
                putSerializable("favouriteType", favouriteType)
            } else {
                // Thrown only if the declared type is neither Parcelable nor Serializable, so no
                // bundle is returned.
                throw UnsupportedOperationException(DomainFavouriteType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The address follows the same order of checks under its own key.
            if (Parcelable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                putParcelable("favouriteAddress", favouriteAddress)
            } else if (Serializable::class.java.isAssignableFrom(DomainAddress::class.java)) {
                putSerializable("favouriteAddress", favouriteAddress as Serializable)
            } else {
                throw UnsupportedOperationException(DomainAddress::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun d(): Int = actionId

    /**
     * Equality and the hash cover both values; the action id is constant and is left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavGraphManageFavouritesActionConfirmFavourite) return false
        if (favouriteType != other.favouriteType) return false
        if (favouriteAddress != other.favouriteAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = favouriteType.hashCode()
        result = 31 * result + favouriteAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavGraphManageFavouritesActionConfirmFavourite(favouriteType=$favouriteType, favouriteAddress=$favouriteAddress)"
    }
}
