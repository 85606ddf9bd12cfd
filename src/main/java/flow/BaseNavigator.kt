package flow

import domain.DomainNavigationParams

/** The navigator of a flow that runs in an activity of its own. */
interface BaseNavigator {
    /** Starts the flow in the current activity, at the step [params] names (its start without them). */
    suspend fun openCouponFlow(params: DomainNavigationParams?)
}
