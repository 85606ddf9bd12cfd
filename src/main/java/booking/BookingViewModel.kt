package booking

/** The home map's view model (ad.BookingViewModel), under the name this package's callers use. */
typealias BookingViewModel = ad.BookingViewModel
