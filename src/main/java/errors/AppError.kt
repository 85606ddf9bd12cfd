package errors

/**
 * An error reported by a data source or use case, described by its message.
 */
data class AppError(val message: String? = null)
