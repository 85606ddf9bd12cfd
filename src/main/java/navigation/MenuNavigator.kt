package navigation

/** Opens the screens of the side menu's entries. */
interface MenuNavigator {
    fun openHistory()

    fun openPaymentMethods()

    fun openTips()

    fun openPromo()

    fun openFavourites()

    fun call()

    fun openFaq()

    fun openAbout()

    fun openProfile()
}
