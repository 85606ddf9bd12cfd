/*
 * Binds a BookingScreenView as a one-argument callback passing a
 * DomainNavigationParams.CreateFavourite to goToCreateFavourite; the target does not suspend, so
 * the arity 1 counts only that parameter.
 */
package app.booking.bindings

import bw.k_2 as FunctionReferenceImpl
import domain.DomainNavigationParams
import presentation.view.BookingScreenView

class MoCreateFavouriteRef(bookingScreenView: Any?) : FunctionReferenceImpl(
    1, bookingScreenView, BookingScreenView::class.java, "goToCreateFavourite", "goToCreateFavourite(Lcom/example/core/domain/model/DomainNavigationParams\$CreateFavourite;)V", 0
), (DomainNavigationParams.CreateFavourite) -> Unit {

    /**
     * The parameter is forwarded as given.
     */
    override fun invoke(p1: DomainNavigationParams.CreateFavourite) {
        (receiver as BookingScreenView).goToCreateFavourite(p1)
    }
}
