/*
 * Suspending function object that passes DomainNavigationParams unchanged to
 * BookingNavigator.start, with the same type as BaseFavouritesViewModel's navigate parameter.
 */
package nav

import booking.BookingNavigator
import navigation.DomainNavigationParams

internal class StartEsRef(private val receiver: BookingNavigator) : suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(params: DomainNavigationParams) {
        receiver.start(params)
    }
}
