package elnovia

/**
 * The ride waiting for its driver's confirmation (the ride tracking's waiting confirmation step, which
 * opens the driver search's screen): [SearchDriverViewModel], under the name [fetchFare] gives it.
 */
typealias WaitingConfirmationViewModel = SearchDriverViewModel
