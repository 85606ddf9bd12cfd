package errors

/** A screen could not be opened, as there was nothing to open it from. */
class NavigationUnavailableException(message: String) : IllegalStateException(message)
