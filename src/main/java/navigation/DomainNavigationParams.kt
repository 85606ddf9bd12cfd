/*
 * Gives this package the domain's navigation params under the same name.
 */
package navigation

typealias DomainNavigationParams = domain.DomainNavigationParams
