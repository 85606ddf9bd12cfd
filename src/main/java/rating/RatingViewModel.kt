package rating

import android.app.Application
import base.BaseViewModel

/**
 * The view model of the ride rating. app.di.ResultObserver refreshes it (BaseViewModel.refresh)
 * whenever the flag it observes changes; its screen and the rest of its job come with the ride.
 */
open class RatingViewModel(application: Application) : BaseViewModel(application)
