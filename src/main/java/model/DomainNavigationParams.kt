/*
 * Lets this package's callers write domain.DomainNavigationParams as DomainNavigationParams.
 */
package model

typealias DomainNavigationParams = domain.DomainNavigationParams
