@file:JvmName("NetworkErrorMapping")

package app.network

import errors.AppError

/** Maps an error from a backend call to the app's error (see errormapping.toAppError). */
fun Throwable.toAppError(): AppError = errormapping.toAppError(this)
