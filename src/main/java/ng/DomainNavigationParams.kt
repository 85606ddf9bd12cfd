/*
 * Gives this package the domain's navigation params under the same name.
 */
package ng

typealias DomainNavigationParams = domain.DomainNavigationParams
