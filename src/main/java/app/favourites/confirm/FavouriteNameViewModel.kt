package app.favourites.confirm

import analytics.EventDispatcher
import android.app.Application
import favourites.FavouriteRepository
import validation.EmailValidator

/**
 * The confirm screen's view model in the favourites flows; the flow hands in where the back arrow
 * ([onSaved]) and a saved favourite ([onClose]) lead. Closing the screen is the flow's onClose.
 */
class FavouriteNameViewModel(
    application: Application,
    favouriteRepository: FavouriteRepository,
    onSaved: () -> Unit,
    onClose: () -> Unit,
    dataSource: EventDispatcher,
    tracker: EmailValidator,
) : ConfirmFavouriteViewModel(application, favouriteRepository, onSaved, onClose, dataSource, tracker) {
    override fun dismiss() = onClose.invoke()
}
