package viewmodels

/** The custom fields' view model (tripscreen.TripViewModel) under the name the screen uses. */
typealias DetailsViewModel = tripscreen.TripViewModel
