package app.favourites.confirm

import android.view.View
import analytics.AnalyticsEvent
import analytics.EventDispatcher
import common.safeLet

/** The back arrow of the confirm-favourite screen's toolbar ([id] 0): the view model's onNavigateBack. */
class NavigationClickListener(private val fragment: ConfirmFavouriteFragment<*>, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) = fragment.viewModel.onNavigateBack()
}

/** A failed save's message: a banner over the screen (BaseBannerFragment shows the banner events). */
val ConfirmFavouriteViewModel.errorEvent get() = bannerEvent

/** Saves the favourite loaded, named as typed ([SaveClickHandler]); nothing before one is loaded. */
fun ConfirmFavouriteViewModel.save() = safeLet(favouriteType, favouriteAddress, SaveClickHandler(this))

/** [EventDispatcher.send], under the name the confirm screen's view model calls it by. */
fun EventDispatcher.dispatch(event: AnalyticsEvent) = send(event)
