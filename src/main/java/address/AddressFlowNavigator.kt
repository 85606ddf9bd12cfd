/*
 * Gives the address package navigation.AddressFlowNavigator under the same name, as one type.
 */
package address

typealias AddressFlowNavigator = navigation.AddressFlowNavigator
