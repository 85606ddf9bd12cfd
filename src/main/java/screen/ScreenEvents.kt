package screen

/** What a screen's view model does when the passenger leaves it. */
interface ScreenEvents {
    fun requestDismiss()
}
