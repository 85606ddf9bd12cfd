/*
 * Base view model for favourites screens that forwards the application, session repository and
 * suspend navigate callback to BaseNavViewModel, adding one LiveData of DomainFavourite.
 */
package favourites2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseNavViewModel
import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.DomainNavigationParams
import session.SessionRepository

abstract class BaseFavouritesViewModel(
    application: Application,
    accountRepository: SessionRepository,
    navigate: suspend (DomainNavigationParams) -> Unit
) : BaseNavViewModel(application, accountRepository, navigate) {
    /**
     * Declared var, so the LiveData itself can be swapped, and observers of the old instance would
     * miss later values.
     */
    var favourites = MutableLiveData<DomainFavourite>()
}
