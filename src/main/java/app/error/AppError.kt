/*
 * Lets this package's callers name errors.AppError as app.error.AppError.
 */
package app.error

typealias AppError = errors.AppError
