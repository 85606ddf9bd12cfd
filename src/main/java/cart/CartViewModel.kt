package cart

import android.app.Application
import app.repository.RideRepository
import base.BaseViewModel
import tracking.EventDispatcher

/**
 * A ride screen's view model as di.CoreModule makes it, whose one step ends the ride. No screen
 * shows it: the ride's screens are made by app.di.RideComponent.
 */
@Suppress("UNUSED_PARAMETER")
class CartViewModel(
    application: Application,
    rides: RideRepository,
    onEnd: suspend () -> Any?,
    dispatcher: EventDispatcher,
) : BaseViewModel(application)
