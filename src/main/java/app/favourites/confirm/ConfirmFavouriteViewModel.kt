/*
 * Holds a favourite's confirm-screen state as LiveData for the layout, together with the
 * repository, callbacks, analytics dispatcher and name validator that the save handler and
 * fragment use. loadFavourite must run first: it records the type and address and posts a title,
 * icon, address text and default display name chosen for that type. refresh sends a screen
 * analytics event on each resume.
 */
package app.favourites.confirm

import analytics.EventDispatcher
import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.ViewModelResources
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.lehweride2.passengerapp.R
import common.Event
import favourites.FavouriteRepository
import kotlinx.coroutines.launch
import ry.p0_2
import tracking.ConfirmFavouriteScreenEvent
import validation.EmailValidator

abstract class ConfirmFavouriteViewModel(
    application: Application,
    val favouriteRepository: FavouriteRepository,
    val onSaved: () -> Unit,
    val onClose: () -> Unit,
    val dataSource: EventDispatcher,
    val tracker: EmailValidator
) : BaseViewModel(application) {

    var title = MutableLiveData<String>()
    var icon = MutableLiveData<Drawable>()
    var addressText = MutableLiveData<String>()
    var displayName = MutableLiveData<String>()
    var errorMessage = MutableLiveData<String>()
    /**
     * These three flags are set synchronously through apply, so observers see false before any
     * posted value arrives; the other LiveData start with no value.
     */
    var isSaveEnabled = MutableLiveData<Boolean>().apply { value = false }
    var showNameError = MutableLiveData<Boolean>().apply { value = false }
    var isCustomType = MutableLiveData<Boolean>().apply { value = false }
    var savedEvents = MutableLiveData<Event<FavouriteSavedEvent>>()

    /**
     * Stays null until loadFavourite runs, so the fragment's name watcher skips validation before
     * then.
     */
    var favouriteType: DomainFavouriteType? = null
    var favouriteAddress: DomainAddress? = null

    override fun onNavigateBack() {
        onSaved()
    }

    fun loadFavourite(type: DomainFavouriteType, address: DomainAddress) {
        favouriteType = type
        favouriteAddress = address
        setViewState(0)
        // The name error starts shown and save starts disabled, and the fragment's watcher only
        // changes them for CUSTOM, after a typed name is validated.
        showNameError.postValue(true)
        isSaveEnabled.postValue(false)
        isCustomType.postValue(type == DomainFavouriteType.CUSTOM)
        // The limit is passed as text, so the string's placeholder receives "30".
        errorMessage.postValue(
            ViewModelResources.getFormattedString(
                this,
                R.string.favourite_detail_screen_name_error,
                MAX_DISPLAY_NAME_LENGTH.toString()
            )
        )
        // Each when is an expression over the enum, so adding a DomainFavouriteType fails to
        // compile until every branch here covers it.
        title.postValue(
            when (type) {
                DomainFavouriteType.HOME -> ViewModelResources.getString(
                    this,
                    R.string.favourite_add_screen_title_home
                )
                DomainFavouriteType.WORK -> ViewModelResources.getString(
                    this,
                    R.string.favourite_add_screen_title_work
                )
                DomainFavouriteType.CUSTOM -> ViewModelResources.getString(
                    this,
                    R.string.favourite_add_screen_title_custom
                )
            }
        )
        icon.postValue(
            when (type) {
                DomainFavouriteType.HOME -> ViewModelResources.getDrawable(this, R.drawable.ic_home)
                DomainFavouriteType.WORK -> ViewModelResources.getDrawable(this, R.drawable.ic_business)
                DomainFavouriteType.CUSTOM -> ViewModelResources.getDrawable(this, R.drawable.ic_favourites)
            }
        )
        addressText.postValue(address.description)
        displayName.postValue(
            when (type) {
                DomainFavouriteType.HOME -> ViewModelResources.getString(
                    this,
                    R.string.favourite_display_name_home
                )
                DomainFavouriteType.WORK -> ViewModelResources.getString(
                    this,
                    R.string.favourite_display_name_work
                )
                // CUSTOM starts with an empty name, while HOME and WORK get fixed localized names
                // that SaveClickHandler later sends to the repository.
                DomainFavouriteType.CUSTOM -> ""
            }
        )
    }

    override fun refresh() {
        // Launched in viewModelScope, so a pending dispatch is cancelled when the view model is
        // cleared.
        viewModelScope.launch(p0_2.b) {
            dataSource.dispatch(ConfirmFavouriteScreenEvent)
        }
    }

    companion object {

        private const val MAX_DISPLAY_NAME_LENGTH = 30
    }
}
