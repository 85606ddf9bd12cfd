/*
 * Gives navigation-package callers driver.DriverFlowNavigator under its own name, not a new type.
 */
package driver.navigation

typealias DriverFlowNavigator = driver.DriverFlowNavigator
