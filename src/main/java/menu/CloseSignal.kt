/*
 * Single stateless navigation event that menu item clicks post before calling the navigator.
 */
package menu

object CloseSignal : NavigationEvent()
