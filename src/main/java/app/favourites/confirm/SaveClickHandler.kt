/*
 * Saves a favourite when invoked with its type and address, updating the shared view model before
 * and after the repository call. It sets view state 2, posts a loader event and hides the name
 * error. A coroutine then sends an analytics event for the type, saves, and routes each result
 * into the view model's events.
 */
package app.favourites.confirm

import ry.p0_2
import tracking.FavouriteLimitDialogEvent
import tracking.SaveCustomFavouriteEvent
import tracking.SaveHomeFavouriteEvent
import tracking.SaveWorkFavouriteEvent
import app.di.FavouriteAddFailureEvent
import app.di.FavouriteLimitEvent
import app.di.SaveFavouriteLoaderInput
import androidx.lifecycle.viewModelScope
import base.EventTracking
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch
import outcomes.FavouriteResult
import common.Event

class SaveClickHandler(val viewModel: ConfirmFavouriteViewModel) :
    (DomainFavouriteType, DomainAddress) -> DisposableHandle {

    override fun invoke(favouriteType: DomainFavouriteType, favouriteAddress: DomainAddress): DisposableHandle {
        viewModel.setViewState(2)
        viewModel.loaderEvent.postValue(Event(SaveFavouriteLoaderInput))
        viewModel.showNameError.postValue(false)
        // The returned handle comes from invokeOnCompletion. Disposing it only unregisters
        // LoadErrorHandler and does not cancel the save. The handler runs on success, exception or
        // cancellation alike.
        return viewModel.viewModelScope.launch(p0_2.b) {
            val analyticsEvent = when (favouriteType) {
                DomainFavouriteType.HOME -> SaveHomeFavouriteEvent
                DomainFavouriteType.WORK -> SaveWorkFavouriteEvent
                DomainFavouriteType.CUSTOM -> SaveCustomFavouriteEvent
            }
            viewModel.dataSource.dispatch(analyticsEvent)
            // displayName.value is read now and is null if nothing was ever posted.
            val result = viewModel.favouriteRepository.saveFavourite(
                favouriteAddress,
                favouriteType,
                viewModel.displayName.value
            )
            if (result is FavouriteResult.Success) {
                viewModel.savedEvents.postValue(Event(FavouriteSavedEvent))
                viewModel.onClose()
            } else if (result is FavouriteResult.LimitReached) {
                viewModel.showNameError.postValue(true)
                viewModel.setViewState(0)
                viewModel.dialogEvent.postValue(Event(FavouriteLimitEvent {
                    EventTracking.trackEvent(viewModel, viewModel.dataSource, FavouriteLimitDialogEvent)
                }))
            } else if (result is FavouriteResult.Failure) {
                viewModel.showNameError.postValue(true)
                viewModel.setViewState(0)
                viewModel.errorEvent.postValue(Event(FavouriteAddFailureEvent))
            }
        }.invokeOnCompletion(LoadErrorHandler(viewModel))
    }
}
