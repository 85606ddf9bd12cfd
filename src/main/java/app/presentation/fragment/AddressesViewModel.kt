package app.presentation.fragment

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.AddressSearch
import app.model.TripState
import app.places.SuggestionSource
import app.search.SearchSection
import base.BaseViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import domain.DomainNavigationParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.ToolbarState
import result.Result

/**
 * An address search screen (app.addresses.AddressesScreen): its [toolbar], the search field
 * ([search]) and the list under it ([suggestions]: the recent addresses while nothing is typed, the
 * matches of the text once typed), or that nothing matched ([isEmpty]) or the search failed. A row
 * picked goes to [onAddressSelected]; a favourite's slot and more button go to [onCreateFavourite] and
 * [onFavouriteActions] when the screen has them.
 */
abstract class AddressesViewModel(
    application: Application,
    private val addressSearch: AddressSearch,
    title: String,
    private val onCreateFavourite: ((DomainNavigationParams.CreateFavourite) -> Unit)? = null,
    private val onFavouriteActions: ((DomainFavourite) -> Unit)? = null,
) : BaseViewModel(application) {

    val toolbar = MutableLiveData(ToolbarState(title = title))
    val search: MutableLiveData<TripState> = MutableLiveData(searchField(""))
    val suggestions = MutableLiveData<List<SearchSection>>(emptyList())
    val isEmpty = MutableLiveData(false)
    val suggestionSource = MutableLiveData<SuggestionSource?>(null)

    private var query = ""
    private var searchJob: Job? = null

    /** What becomes of the address the passenger picked. */
    protected abstract suspend fun onAddressSelected(address: DomainAddress)

    override fun initScreen() = refresh()

    override fun refresh() = find(query)

    private fun searchField(text: String) = TripState(
        textFieldValue = mutableStateOf(TextFieldValue(text)),
        label = toolbar.value?.title,
        requestFocus = true,
        onValueChange = { typed ->
            search.value?.textFieldValue?.value = typed
            if (typed.text != query) find(typed.text)
        },
    )

    private fun find(text: String) {
        query = text
        searchJob?.cancel()
        setViewState(LOADING)
        searchJob = viewModelScope.launch {
            when (val found = addressSearch.sections(text, onCreateFavourite, onFavouriteActions) { address -> viewModelScope.launch { onAddressSelected(address) } }) {
                is Result.Success -> {
                    suggestions.postValue(found.data)
                    isEmpty.postValue(found.data.isEmpty() && text.isNotBlank())
                    setViewState(CONTENT)
                }
                is Result.Error -> setViewState(ERROR)
            }
        }
    }
}
