@file:JvmName("ErrorMapping")

package errormapping

import com.fasterxml.jackson.databind.ObjectMapper
import errors.AppError
import retrofit2.HttpException

/**
 * Maps an error from a backend call (see network.NetworkResult.Error) to the app's error. A refusal
 * whose body is the backend's error ({"message", "code"}) gives its message and code.
 */
fun Throwable.toAppError(): AppError {
    val body = (this as? HttpException)?.response()?.errorBody()?.string()
    val error = body?.let { runCatching { ObjectMapper().readTree(it) }.getOrNull() }
    return AppError(
        message = error?.get("message")?.takeIf { it.isTextual }?.asText() ?: message ?: javaClass.name,
        code = error?.get("code")?.takeIf { it.isTextual }?.asText()
    )
}

@JvmName("toAppErrorOf")
fun toAppError(throwable: Throwable): AppError = throwable.toAppError()
