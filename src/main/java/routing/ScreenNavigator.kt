package routing

import android.os.Bundle
import destinations.Destination

/** Opens the app's screens by destination, and closes the one the passenger is on. */
interface ScreenNavigator {
    fun navigate(destination: Destination, args: Bundle?)

    fun finish()
}

/** [ScreenNavigator], under the name the pairing coordinator takes it. */
typealias Navigator = ScreenNavigator
