/*
 * Makes domain.DomainNavigationParams usable in this package under the same name.
 */
package routes

typealias DomainNavigationParams = domain.DomainNavigationParams
