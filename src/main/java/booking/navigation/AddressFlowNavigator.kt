/*
 * Exposes navigation.AddressFlowNavigator in this package; both names refer to one type.
 */
package booking.navigation

typealias AddressFlowNavigator = navigation.AddressFlowNavigator
