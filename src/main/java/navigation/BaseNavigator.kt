package navigation

import domain.DomainNavigationParams

/** A flow's navigator: [navigate] shows the flow's first screen for the params it was opened with. */
interface BaseNavigator {
    suspend fun navigate(params: DomainNavigationParams)
}
