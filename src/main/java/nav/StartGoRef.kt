/*
 * Suspending function object that passes DomainNavigationParams unchanged to GoNavigator.start,
 * with the same type as BaseFavouritesViewModel's navigate parameter.
 */
package nav

import gonavigation.GoNavigator
import navigation.DomainNavigationParams

internal class StartGoRef(private val receiver: GoNavigator) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start(params)
    }
}
