package favouriteflow

import android.app.Application
import domain.DomainNavigationParams
import favourites2.BaseFavouritesViewModel
import session.SessionRepository

/** The add-favourite flow's view model: it starts the flow through the flow's navigator ([navigate]). */
class AddFavouriteFlowViewModel(
    application: Application,
    sessionRepository: SessionRepository,
    navigate: suspend (DomainNavigationParams) -> Unit,
) : BaseFavouritesViewModel(application, sessionRepository, navigate)
