/*
 * Gives errors.AppError the name this package's callers import it by.
 */
package yn

typealias AppError = errors.AppError
