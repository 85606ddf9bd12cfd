package favourites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import result.Result
import search.SearchRepository

/**
 * The favourites flows' address screen: the backend's addresses that match what the passenger
 * types ([addresses]); the one picked goes, with the favourite's [type], to the flow
 * ([onAddressSelected]), which names and saves it.
 */
class FavouriteAddressViewModel(
    application: Application,
    private val searchRepository: SearchRepository,
    private val onAddressSelected: (DomainFavouriteType, DomainAddress) -> Unit,
) : BaseViewModel(application) {

    var type: DomainFavouriteType = DomainFavouriteType.CUSTOM

    /** The matches of the text typed last; empty until a search has answered. */
    val addresses = MutableLiveData<List<DomainAddress>>(emptyList())

    private var searchJob: Job? = null

    fun search(query: String) {
        searchJob?.cancel()
        if (query.isBlank()) {
            addresses.value = emptyList()
            return
        }
        searchJob = viewModelScope.launch {
            when (val found = searchRepository.search(query.trim())) {
                is Result.Success -> {
                    addresses.postValue(found.data.map { it.address })
                    setViewState(CONTENT)
                }
                is Result.Error -> {
                    addresses.postValue(emptyList())
                    setViewState(ERROR)
                }
            }
        }
    }

    fun onAddressSelected(address: DomainAddress) = onAddressSelected(type, address)
}
