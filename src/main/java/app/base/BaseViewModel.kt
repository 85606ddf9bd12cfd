package app.base

/** The view-model base [base.BaseViewModel], under the name this package's callers use. */
typealias BaseViewModel = base.BaseViewModel
