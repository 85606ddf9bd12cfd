package app.favourites.confirm

import common.Event
import app.di.GenericLoaderEvent

class LoadErrorHandler(val viewModel: ConfirmFavouriteViewModel) :
    (Throwable?) -> Unit {

    // Invoked when the save job completes, successfully or not
    override fun invoke(throwable: Throwable?) {
        // This runs after success, failure or cancellation alike and ignores the throwable, so the
        // loader event is always posted.
        viewModel.loaderEvent.postValue(Event(GenericLoaderEvent))
    }
}
