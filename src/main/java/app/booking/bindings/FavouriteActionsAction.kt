/*
 * Exposes BookingFlowNavigator.goToFavouriteActions as a one-argument callback that forwards the
 * given DomainFavourite to the navigator unchanged.
 */
package app.booking.bindings

import booking.navigation.BookingFlowNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite
import bw.k_2 as FunctionReferenceImpl

class FavouriteActionsAction(receiver: Any?) :
    FunctionReferenceImpl(1,
        receiver,
        BookingFlowNavigator::class.java,
        "goToFavouriteActions",
        "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V",
        0), (DomainFavourite) -> Unit {

    override fun invoke(p0: DomainFavourite) =
        (receiver as BookingFlowNavigator).goToFavouriteActions(p0)

}
