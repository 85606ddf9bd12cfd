/*
 * Reads the edit screen's favourite back from its navigation bundle and throws when the
 * "favourite" key is absent or null.
 */
package app.favourites.edit

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite

/** The edit screen's argument: the favourite to edit, under the key "favourite". */
data class EditFavouriteFragmentArgs(val favourite: DomainFavourite) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFavouriteFragmentArgs {
            // Sets the class loader first, so the bundle can unparcel the favourite's class.
            bundle.classLoader = EditFavouriteFragmentArgs::class.java.classLoader
            // A value of another type under that key makes the cast throw.
            @Suppress("DEPRECATION")
            val favourite = bundle.get("favourite") as DomainFavourite?
                ?: throw IllegalArgumentException("Argument \"favourite\" is missing or null.")
            return EditFavouriteFragmentArgs(favourite)
        }
    }
}
