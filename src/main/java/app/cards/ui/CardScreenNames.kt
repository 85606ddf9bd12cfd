package app.cards.ui

import app.driverdetails.DriverDetailsViewModel

// The driver details' states under the names the card screen (HomeContent) reads them by.

/** The driver's name: [DriverDetailsViewModel.driverName]. */
val DriverDetailsViewModel.titleTextState get() = driverName

/** The lines beside the driver: [DriverDetailsViewModel.tipState]. */
val DriverDetailsViewModel.itemTextState get() = tipState

/** The tip cell: [DriverDetailsViewModel.cellModel]. */
val DriverDetailsViewModel.cellModelState get() = cellModel

/** The options (call, cancel): [DriverDetailsViewModel.detailRows]. */
val DriverDetailsViewModel.options get() = detailRows

/** The payment method: [DriverDetailsViewModel.paymentMethod]. */
val DriverDetailsViewModel.walletState get() = paymentMethod
