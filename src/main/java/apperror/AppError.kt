package apperror

/** The app's error type (errors.AppError) under the name the app-update code imports. */
typealias AppError = errors.AppError
