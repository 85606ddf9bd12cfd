/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle and requires a non-null
 * DomainFavourite under the "favourite" key.
 */
package favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable

data class FavouriteActionsBottomSheetFragmentArgs(
    val favourite: DomainFavourite
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            FavouriteActionsBottomSheetFragmentArgs(
                bundle.run {
                    // Uses this class's loader so the Bundle can unpack the stored favourite
                    // before it is read.
                    classLoader = FavouriteActionsBottomSheetFragmentArgs::class.java.classLoader
                    if (!containsKey("favourite")) throw IllegalArgumentException("Required argument \"favourite\" is missing and does not have an android:defaultValue")
                    // DomainFavourite must be Parcelable or Serializable, otherwise this throws
                    // UnsupportedOperationException. A key that is present but holds null gives
                    // IllegalArgumentException, as does the missing key checked above.
                    if (!Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) &&
                        !Serializable::class.java.isAssignableFrom(DomainFavourite::class.java)
                    ) throw UnsupportedOperationException(DomainFavourite::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    get("favourite") as DomainFavourite? ?: throw IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.")
                }
            )
    }
}
