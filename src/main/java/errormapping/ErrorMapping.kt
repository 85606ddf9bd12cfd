@file:JvmName("ErrorMapping")

package errormapping

import com.fasterxml.jackson.databind.ObjectMapper
import errors.AppError
import retrofit2.HttpException

/**
 * Maps an error from a backend call (see network.NetworkResult.Error) to the app's error. A refusal
 * whose body names its code ({"code", "message"}) gives that code and the backend's message.
 */
fun Throwable.toAppError(): AppError {
    val body = (this as? HttpException)?.response()?.errorBody()?.string()
    val error = body?.let { runCatching { ObjectMapper().readTree(it) }.getOrNull() }
    val code = error?.get("code")?.takeIf { it.isTextual }?.asText()
    return AppError(
        message = code?.let { error.get("message")?.takeIf { it.isTextual }?.asText() } ?: message ?: javaClass.name,
        code = code
    )
}

@JvmName("toAppErrorOf")
fun toAppError(throwable: Throwable): AppError = throwable.toAppError()
