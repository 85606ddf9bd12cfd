package dialogs

/** No fleet serves the route (app.dialog.FleetsUnavailableDialog) under the name this package's callers use. */
typealias FleetsUnavailableDialog = app.dialog.FleetsUnavailableDialog
