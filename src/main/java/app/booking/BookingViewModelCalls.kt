package app.booking

/** A move of the map has started: the address under it is looked up anew, as [BookingViewModel.cancelJobs] starts. */
fun BookingViewModel.notifyMapMoveStarted(isPending: Boolean) = cancelJobs(isPending)
