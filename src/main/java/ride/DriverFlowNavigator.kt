/*
 * Makes driver.DriverFlowNavigator usable in this package under the same name.
 */
package ride

typealias DriverFlowNavigator = driver.DriverFlowNavigator
