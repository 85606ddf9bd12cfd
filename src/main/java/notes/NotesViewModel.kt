package notes

/** The booking notes' view model (routingscreen.RoutingViewModel) under the name the screen uses. */
typealias NotesViewModel = routingscreen.RoutingViewModel
