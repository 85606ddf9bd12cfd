/*
 * Holds the navigation arguments for the DorleVan list screen and rebuilds them from a bundle,
 * failing at once when the fleet id is absent or null.
 */
package app.dorlevan

import android.os.Bundle
import androidx.navigation.NavArgs

data class DorleVanListFragmentArgs(
    val fleetId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DorleVanListFragmentArgs {
            // The bundle's class loader is set before any read, so values it unparcels resolve
            // against this app's classes.
            bundle.classLoader = DorleVanListFragmentArgs::class.java.classLoader
            val __fleetId : String?
            if (bundle.containsKey("fleetId")) {
                __fleetId = bundle.getString("fleetId")
                if (__fleetId == null) {
                    throw IllegalArgumentException("Argument \"fleetId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fleetId\" is missing and does not have an android:defaultValue")
            }
            return DorleVanListFragmentArgs(__fleetId)
        }
    }
}
