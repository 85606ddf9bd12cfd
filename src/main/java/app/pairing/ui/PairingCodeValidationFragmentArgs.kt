/*
 * Reads the two required arguments of the pairing code validation screen out of a Bundle into a
 * typed value. fromBundle first sets the bundle's class loader to this class's loader so a
 * parcelled DomainPairingInfo can be unparcelled. It then checks each key in turn; a missing key
 * or a null value throws IllegalArgumentException, and the first failure ends the read.
 */
package app.pairing.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import java.io.Serializable

public data class PairingCodeValidationFragmentArgs(
  public val pairingInfo: DomainPairingInfo,
  public val pairingIntentId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PairingCodeValidationFragmentArgs {
      bundle.setClassLoader(PairingCodeValidationFragmentArgs::class.java.classLoader)
      val __pairingInfo : DomainPairingInfo?
      if (bundle.containsKey("pairingInfo")) {
        // This type check depends only on DomainPairingInfo, never on the bundle. Every call
        // therefore either reads the value or throws UnsupportedOperationException, whatever the
        // bundle holds.
        if (Parcelable::class.java.isAssignableFrom(DomainPairingInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(DomainPairingInfo::class.java)) {
          __pairingInfo = bundle.get("pairingInfo") as DomainPairingInfo?
        } else {
          throw UnsupportedOperationException(DomainPairingInfo::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pairingInfo == null) {
          throw IllegalArgumentException("Argument \"pairingInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pairingInfo\" is missing and does not have an android:defaultValue")
      }
      val __pairingIntentId : String?
      if (bundle.containsKey("pairingIntentId")) {
        // getString returns null both for a stored null and for a non-String value under this key.
        // Either case throws just below.
        __pairingIntentId = bundle.getString("pairingIntentId")
        if (__pairingIntentId == null) {
          throw IllegalArgumentException("Argument \"pairingIntentId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pairingIntentId\" is missing and does not have an android:defaultValue")
      }
      return PairingCodeValidationFragmentArgs(__pairingInfo, __pairingIntentId)
    }
  }
}
