/*
 * Rebuilds the favourite actions sheet arguments from a navigation Bundle. The only way in is
 * fromBundle: it requires a non-null "favourite" entry, checks at runtime that the type can be
 * stored in a Bundle, and wraps the value in the data class.
 */
package app.favourites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Navigation arguments for the favourite actions sheet.
 */
@SuppressWarnings("unused")
data class FavouriteActionsSheetArgs(
    val favourite: DomainFavourite
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavouriteActionsSheetArgs {
            // The Bundle's class loader is set before reading so that a Parcelable value can be
            // unmarshalled into this app's classes.
            bundle.classLoader = FavouriteActionsSheetArgs::class.java.classLoader

            // A missing key and a key mapped to null fail with separate IllegalArgumentException
            // messages, so a caller can tell which one happened.
            return when {
                bundle.containsKey("favourite") -> {
                    val favourite: DomainFavourite? = when {
                        // This runtime check throws UnsupportedOperationException when
                        // DomainFavourite implements neither Parcelable nor Serializable.
                        Parcelable::class.java.isAssignableFrom(DomainFavourite::class.java) ||
                            Serializable::class.java.isAssignableFrom(DomainFavourite::class.java) -> {
                            bundle.get("favourite") as DomainFavourite?
                        }

                        else -> throw UnsupportedOperationException(
                            DomainFavourite::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum."
                        )
                    }

                    // The key can exist with a null value; that case is rejected here because the
                    // property is non-null.
                    if (favourite == null) {
                        throw IllegalArgumentException(
                            "Argument \"favourite\" is marked as non-null but was passed a null value."
                        )
                    }

                    FavouriteActionsSheetArgs(
                        favourite = favourite
                    )
                }

                else -> throw IllegalArgumentException(
                    "Required argument \"favourite\" is missing and does not have an android:defaultValue"
                )
            }
        }
    }

    override fun toString(): String =
        "HistoryFavouriteActionsBottomSheetFragmentArgs(favourite=$favourite)"
}
