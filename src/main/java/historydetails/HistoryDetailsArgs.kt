/*
 * Holds the navigation argument bookingId. fromBundle reads it from a Bundle and throws
 * IllegalArgumentException when the key is absent or holds null, so a built instance always has a
 * non-null id.
 */
package historydetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryDetailsArgs(
	val bookingId: String
) : NavArgs {
	override fun toString(): String {
		return "HistoryDetailsFragmentArgs(bookingId=$bookingId)"
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): HistoryDetailsArgs {
			// The class loader is set before any value is read, so the bundle unparcels with this
			// class's loader.
			bundle.classLoader = HistoryDetailsArgs::class.java.classLoader
			val bookingId: String
			// A missing key and a key holding null are reported with different messages.
			if (bundle.containsKey("bookingId")) {
				bookingId = bundle.getString("bookingId") ?: throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
			} else {
				throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
			}
			return HistoryDetailsArgs(bookingId)
		}
	}
}
