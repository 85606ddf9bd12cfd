package routingprefs

/** How the notes to the driver are limited. */
interface RoutingPreferences {
    val maxNotesLength: Int
}
