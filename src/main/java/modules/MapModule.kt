package modules

import pickup.DriversViewModel

/** The home map's parts. */
class MapModule {
    fun drivers() = DriversViewModel()
}
