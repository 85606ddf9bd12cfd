@file:JvmName("ErrorMapping")

package errormapping

import errors.AppError

/** Maps an error from a backend call (see network.NetworkResult.Error) to the app's error. */
fun Throwable.toAppError(): AppError = AppError(message = message ?: javaClass.name)

@JvmName("toAppErrorOf")
fun toAppError(throwable: Throwable): AppError = throwable.toAppError()
