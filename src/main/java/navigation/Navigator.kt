package navigation

import android.os.Bundle
import navoptions.NavigationOptions

/** Opens the app's screens outside the booking host. */
interface Navigator {
    fun navigate(options: NavigationOptions, args: Bundle?)
}
