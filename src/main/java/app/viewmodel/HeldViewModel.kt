package app.viewmodel

/** The view model a holder keeps. */
typealias HeldViewModel = androidx.lifecycle.ViewModel
