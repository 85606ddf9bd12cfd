package favouriteflow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.favourites.navigation.ManageFavouritesNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import domain.DomainNavigationParams
import favourites.FavouriteRepository
import favourites2.BaseFavouritesViewModel
import kotlinx.coroutines.launch
import result.Result
import session.SessionRepository

/**
 * The manage-favourites flow's view model, shared by the flow's screens: [favourites] holds the
 * favourite the edit screen shows; the list screen shows [savedFavourites] and goes on from them
 * through the flow's [navigator].
 */
class ManageFavouritesViewModel(
    application: Application,
    sessionRepository: SessionRepository,
    private val navigator: ManageFavouritesNavigator,
    private val repository: FavouriteRepository,
) : BaseFavouritesViewModel(application, sessionRepository, navigator::navigate) {

    /** The passenger's saved favourites, as last loaded. */
    val savedFavourites = MutableLiveData<List<DomainFavourite>>()

    fun loadFavourites() {
        viewModelScope.launch {
            when (val loaded = repository.getFavourites()) {
                is Result.Success -> {
                    savedFavourites.postValue(loaded.data)
                    setViewState(CONTENT)
                }
                is Result.Error -> setViewState(ERROR)
            }
        }
    }

    /** A saved favourite was tapped: its edit screen opens. */
    fun onFavouriteSelected(favourite: DomainFavourite) {
        viewModelScope.launch { navigator.navigate(DomainNavigationParams.EditFavourite(favourite)) }
    }

    /** The empty home or work slot was tapped: its address is chosen. */
    fun onEmptyFavouriteSelected(type: DomainFavouriteType) = navigator.editFavourite(type)

    fun onAddFavourite() = navigator.onAddFavourite()

    override fun onNavigateBack() = navigator.onClose()
}
