package alertstore

/** The store that di.ActivityViewModelModule hands to alert.AlertViewModel; no caller asks it for anything. */
interface AlertStore
