/*
 * Wraps a BookingNavigator as a function of one DomainFavourite, which is handed unchanged to
 * goToFavouriteActions; the receiver is cast to BookingNavigator on every call.
 */
package bindings

import booking.BookingNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite

class GoToFavouriteActionsRef(
    receiver: Any?,
) : bw.k_2(
    1,
    receiver,
    BookingNavigator::class.java,
    "goToFavouriteActions",
    "goToFavouriteActions(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V",
    0,
), aw.l_2<DomainFavourite, kotlin.Unit> {
    override fun invoke(p0: DomainFavourite) = (receiver as BookingNavigator).goToFavouriteActions(p0)
}
