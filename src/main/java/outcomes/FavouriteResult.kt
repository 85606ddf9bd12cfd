package outcomes

/** How saving a favourite ended: saved, refused for the passenger's limit, or failed. */
sealed class FavouriteResult {
    data object Success : FavouriteResult()

    data object LimitReached : FavouriteResult()

    data object Failure : FavouriteResult()
}
