/*
 * Exposes navigation.BookingFlowNavigator in this package; both names refer to one type.
 */
package booking.navigation

typealias BookingFlowNavigator = navigation.BookingFlowNavigator
