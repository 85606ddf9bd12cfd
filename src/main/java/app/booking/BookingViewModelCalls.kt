package app.booking

/** A move of the map has started: the address under it is looked up anew, as [BookingViewModel.cancelJobs] starts. */
fun BookingViewModel.notifyMapMoveStarted(isPending: Boolean) = cancelJobs(isPending)

/** The location request for the pickup's ETA (the view model's tracker and locationRequestId), under the nav listener's name. */
var BookingViewModel.locationUpdatesJob: kotlinx.coroutines.Job?
    get() = coordinatesJob
    set(value) { coordinatesJob = value }

/** The address lookup's job under the nav listener's name. */
var BookingViewModel.addressLookupJob: kotlinx.coroutines.Job?
    get() = geocodeJob
    set(value) { geocodeJob = value }

/** The job of the view model's refresh (the booking in progress looked up), under the nav listener's name. */
var BookingViewModel.refreshJob: kotlinx.coroutines.Job?
    get() = bookingJob
    set(value) { bookingJob = value }

/** What keeps the device's location for the pickup. */
val BookingViewModel.locationWatcher: currentlocation.CurrentLocationUseCase get() = bookingRequester

/** The toolbar back button's action: the view model's back arrow. */
val BookingViewModel.onBackAction: () -> Unit get() = ::onNavigateBack
