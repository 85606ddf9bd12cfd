package base

import android.view.View
import androidx.lifecycle.Observer
import app.di.FavouriteAddedFeedbackEvent
import app.favourites.confirm.ConfirmFavouriteFragment
import app.favourites.confirm.FavouriteSavedEvent
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import common.Event

/**
 * The confirm-favourite screen's saved events ([id] 1): a favourite saved is told with the
 * favourite-added feedback message.
 */
class EventObserver(private val fragment: ConfirmFavouriteFragment<*>, private val id: Int) :
    Observer<Event<FavouriteSavedEvent>> {
    override fun onChanged(value: Event<FavouriteSavedEvent>) {
        value.getContentIfNotHandled() ?: return
        fragment.viewModel.feedbackEvent.value = Event(FavouriteAddedFeedbackEvent)
    }
}

/**
 * The confirm-favourite screen's name error ([id] 2): while it is to be shown, a custom favourite's
 * name field has its error line (the view model's error message) under it.
 */
class ShowNameErrorObserver(private val fragment: ConfirmFavouriteFragment<*>, private val id: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val viewModel = fragment.viewModel
        val shown = value && viewModel.favouriteType == DomainFavouriteType.CUSTOM
        fragment.binding.nameError.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
