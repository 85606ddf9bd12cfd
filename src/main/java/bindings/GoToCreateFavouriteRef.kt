/*
 * Wraps a BookingNavigator as a one-argument function that passes CreateFavouriteParams straight
 * to goToCreateFavourite; the leading 1 given to the superclass matches invoke's single parameter.
 */
package bindings

import booking.BookingNavigator
import domain.DomainNavigationParams

class GoToCreateFavouriteRef(
    receiver: Any?,
) : bw.k_2(
    1,
    receiver,
    BookingNavigator::class.java,
    "goToCreateFavourite",
    "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V",
    0,
), aw.l_2<DomainNavigationParams.CreateFavouriteParams, kotlin.Unit> {
    override fun invoke(p0: DomainNavigationParams.CreateFavouriteParams) = (receiver as BookingNavigator).goToCreateFavourite(p0)
}
