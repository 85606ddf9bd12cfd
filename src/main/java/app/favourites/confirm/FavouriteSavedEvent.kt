package app.favourites.confirm

/** The favourite was saved. */
object FavouriteSavedEvent
