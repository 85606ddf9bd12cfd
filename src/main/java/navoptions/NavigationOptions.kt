package navoptions

/** The app's screens outside the booking host that its navigator opens. */
enum class NavigationOptions {
    AppMenuTopMenu
}
