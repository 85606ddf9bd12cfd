package app.booking

/** A move of the map has started: the address under it is looked up anew, as [BookingViewModel.cancelJobs] starts. */
fun BookingViewModel.notifyMapMoveStarted(isPending: Boolean) = cancelJobs(isPending)

/** The device location's lookup (the geocoded pickup), under the names the nav listener cancels it by. */
var BookingViewModel.locationUpdatesJob: kotlinx.coroutines.Job?
    get() = locationJob
    set(value) { locationJob = value }

/** The address lookup's job under the nav listener's name. */
var BookingViewModel.addressLookupJob: kotlinx.coroutines.Job?
    get() = geocodeJob
    set(value) { geocodeJob = value }

/** The booking's load under the nav listener's name. */
var BookingViewModel.refreshJob: kotlinx.coroutines.Job?
    get() = loadJob
    set(value) { loadJob = value }

/** What keeps the device's location for the pickup. */
val BookingViewModel.locationWatcher: currentlocation.CurrentLocationUseCase get() = bookingRequester

/** The toolbar back button's action: the view model's back arrow. */
val BookingViewModel.onBackAction: () -> Unit get() = ::onNavigateBack
