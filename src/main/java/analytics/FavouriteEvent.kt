package analytics

/** An analytics event of the favourites, in the group "favourites". */
open class FavouriteEvent(name: String) : AnalyticsEvent(name, "favourites")
