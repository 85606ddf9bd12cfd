package te

import android.app.Application
import app.repository.RideRepository
import base.BaseViewModel
import com.belronex.core.result.EmptyResult
import tracking.EventDispatcher

/**
 * The call's choices on the ride (the driver, the support line), as app.module.ServiceModuleJ makes
 * it with the ride's navigator: [callDriver], [callSupport], and [onDismissed] when it closes. No
 * screen of the tree shows it (the ride screen's call rings the driver itself), so nothing makes it.
 */
class TripViewModel(
    application: Application,
    val rideRepository: RideRepository,
    val eventDispatcher: EventDispatcher,
    val callSupport: () -> EmptyResult,
    val callDriver: (String) -> EmptyResult,
    val onDismissed: () -> Unit,
) : BaseViewModel(application)
