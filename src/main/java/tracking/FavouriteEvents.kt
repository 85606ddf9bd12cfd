package tracking

import analytics.FavouriteEvent

/* The confirm-favourite screen's events: viewed, a save per type, the limit dialog shown. */

object ConfirmFavouriteScreenEvent : FavouriteEvent("confirm_favourite_viewed")

object SaveHomeFavouriteEvent : FavouriteEvent("save_home_favourite")

object SaveWorkFavouriteEvent : FavouriteEvent("save_work_favourite")

object SaveCustomFavouriteEvent : FavouriteEvent("save_custom_favourite")

object FavouriteLimitDialogEvent : FavouriteEvent("favourite_limit_dialog_viewed")
