package mapsetup

import app.map.MapSettings

/** How the home map starts, before the booking is loaded. */
class MapInitState(val settings: MapSettings = MapSettings())
