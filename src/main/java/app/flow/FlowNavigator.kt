package app.flow

import domain.DomainNavigationParams

/** Opens the flow that the navigation params name, such as creating a favourite. */
interface FlowNavigator {
    fun openFlow(params: DomainNavigationParams)
}
