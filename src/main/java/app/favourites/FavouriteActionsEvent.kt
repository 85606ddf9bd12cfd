package app.favourites

/** The favourite actions sheet has changed the favourites: who lists them loads them again. */
object FavouriteActionsEvent
