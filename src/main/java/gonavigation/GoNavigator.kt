package gonavigation

import domain.DomainNavigationParams

/** Starts a flow with its navigation params. */
interface GoNavigator {
    suspend fun start(params: DomainNavigationParams)
}
