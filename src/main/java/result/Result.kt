/*
 * A Success carries data in a mutable field, and an Error carries an optional AppError; the other
 * names are aliases of these two.
 */
package result

import errors.AppError

sealed class Result<out T> {
    data class Error(val error: AppError? = null) : Result<Nothing>()
    data class Success<T>(var data: T) : Result<T>()
    typealias ResultSuccess<T> = Success<T>
    typealias ResultError = Error
    typealias Failure = Error
}
