/*
 * Holds the pickup address navigation arguments, which are an optional field to focus, and
 * rebuilds them from a Bundle.
 */
package app.pickupaddress

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.belronex.core.presentation.AddressFieldType

import java.io.Serializable

data class PickupAddressFragmentArgs(
    val focusedField: AddressFieldType? = null
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickupAddressFragmentArgs {
            // The class loader is set first so that a parcelled or serialized field value can be
            // unmarshalled when it is read.
            bundle.classLoader = PickupAddressFragmentArgs::class.java.classLoader
            val __focusedField: AddressFieldType? =
                if (bundle.containsKey("focusedField")) {
                    // The check depends only on the AddressFieldType class. If it fails, reading a
                    // present argument throws instead of casting.
                    if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java)
                        || Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)
                    ) {
                        bundle.get("focusedField") as AddressFieldType?
                    } else {
                        throw UnsupportedOperationException(
                            AddressFieldType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    // A missing key yields null, which matches the constructor's default.
                    null
                }

            return PickupAddressFragmentArgs(__focusedField)
        }
    }
}
