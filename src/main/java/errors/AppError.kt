package errors

/**
 * An error reported by a data source or use case, described by its message and, when the backend
 * gives one, its code.
 */
data class AppError(val message: String? = null, val code: String? = null)
