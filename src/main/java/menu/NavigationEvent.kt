package menu

/** What the side menu asks its host to do: open it ([GoToMenuSignal]) or close it ([CloseSignal]). */
open class NavigationEvent

/** Single shared instance, wrapped in Event and posted when the menu button is tapped. */
object GoToMenuSignal : NavigationEvent()
