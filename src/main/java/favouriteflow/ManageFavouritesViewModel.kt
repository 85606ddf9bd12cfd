package favouriteflow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.belronex.core.domain.model.favourites.DomainFavourite

/**
 * The manage-favourites flow's view model, shared by the flow's screens: [favourites] holds the
 * favourite the edit screen shows. The rest of the flow comes with the favourites.
 */
class ManageFavouritesViewModel(application: Application) : BaseViewModel(application) {
    val favourites = MutableLiveData<DomainFavourite>()
}
