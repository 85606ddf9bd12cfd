/*
 * Makes domain.DomainNavigationParams available under the params package through a type alias.
 */
package params

typealias DomainNavigationParams = domain.DomainNavigationParams
