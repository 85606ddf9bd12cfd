package result

import errors.AppError

/**
 * Outcome of reading data: the data, or the error that kept it from being read.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
    data class Error(val error: AppError? = null) : DataResult<Nothing>()

    /** [Error], under the name the offer sheet reads it by. */
    typealias Failure = Error
}
