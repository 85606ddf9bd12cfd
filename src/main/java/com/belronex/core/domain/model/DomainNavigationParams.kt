/*
 * Re-exports domain.DomainNavigationParams under this package's model namespace.
 */
package com.belronex.core.domain.model

typealias DomainNavigationParams = domain.DomainNavigationParams
