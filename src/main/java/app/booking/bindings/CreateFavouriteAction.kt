/*
 * Exposes BookingFlowNavigator.goToCreateFavourite as a one-argument callback taking
 * DomainNavigationParams.CreateFavourite, with the navigator held as the receiver.
 */
package app.booking.bindings

import booking.navigation.BookingFlowNavigator
import domain.DomainNavigationParams
import bw.k_2 as FunctionReferenceImpl

class CreateFavouriteAction(receiver: Any?) :
    FunctionReferenceImpl(1,
        receiver,
        BookingFlowNavigator::class.java,
        "goToCreateFavourite",
        "goToCreateFavourite(Lcom/belronex/core/domain/model/DomainNavigationParams\$CreateFavourite;)V",
        0), (DomainNavigationParams.CreateFavourite) -> Unit {

    /**
     * Forwards the params object unchanged and returns the navigator call's Unit.
     */
    override fun invoke(p0: DomainNavigationParams.CreateFavourite) =
        (receiver as BookingFlowNavigator).goToCreateFavourite(p0)

}
