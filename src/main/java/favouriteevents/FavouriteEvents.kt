/*
 * Declares one FavouriteEvent singleton for each action and favourite type (home, work, custom),
 * giving nine in all. Each passes only its event name; no category is given, unlike the
 * AnalyticsEvent objects elsewhere.
 */
package favouriteevents

import analytics.FavouriteEvent

/* The favourite actions sheet's events: an action tapped, and a deletion confirmed, per type. */

object EditHomeFavouriteTapped : FavouriteEvent("edit_home_favourite_tapped")

object EditWorkFavouriteTapped : FavouriteEvent("edit_work_favourite_tapped")

object EditCustomFavouriteTapped : FavouriteEvent("edit_custom_favourite_tapped")

object DeleteHomeFavouriteTapped : FavouriteEvent("delete_home_favourite_tapped")

object DeleteWorkFavouriteTapped : FavouriteEvent("delete_work_favourite_tapped")

object DeleteCustomFavouriteTapped : FavouriteEvent("delete_custom_favourite_tapped")

/**
 * Only deletions have a confirmed event; edits are tracked just on the tap.
 */
object DeleteHomeFavouriteConfirmed : FavouriteEvent("delete_home_favourite_confirmed")

object DeleteWorkFavouriteConfirmed : FavouriteEvent("delete_work_favourite_confirmed")

object DeleteCustomFavouriteConfirmed : FavouriteEvent("delete_custom_favourite_confirmed")
