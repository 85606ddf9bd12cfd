package route

import android.app.Application
import app.bookingdetails.BookingDetailsSource
import app.format.DoubleFormatter
import app.repository.RideRepository
import app.resources.ResourceProvider
import base.BaseViewModel
import tracking.EventDispatcher

/**
 * The ride's steps as di.CoreModule makes them: the ride ended, its step updated, and the ride's
 * screens (rating, driver search, waiting for confirmation, store, driver's details). No screen shows
 * it: the ride's screens are made by app.di.RideComponent, each with its own view model.
 */
@Suppress("UNUSED_PARAMETER")
class RouteViewModel(
    application: Application,
    cellResources: ResourceProvider,
    resources: ResourceProvider,
    rides: RideRepository,
    dispatcher: EventDispatcher,
    formatter: DoubleFormatter,
    onEnded: suspend () -> Any?,
    onStepChanged: suspend () -> Unit,
    onRating: () -> Unit,
    bookingDetails: BookingDetailsSource,
    onAssigningDriver: () -> Unit,
    onWaitingConfirmation: () -> Unit,
    onStore: suspend () -> Any?,
    onDriverDetails: () -> Unit,
) : BaseViewModel(application)
