package core

/** The same view-model base as [base.BaseViewModel], under the name the host classes use. */
typealias BaseViewModel = base.BaseViewModel
