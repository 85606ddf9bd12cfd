package validation

import android.util.Patterns
import errors.AppError
import result.Result

/**
 * Tells whether a text is an e-mail address (or, for a field of another kind, passes [accepts]): the
 * text, or the error that says why not.
 */
class EmailValidator(private val accepts: (String) -> Boolean = { Patterns.EMAIL_ADDRESS.matcher(it).matches() }) {
    fun validate(email: String): Result<String> =
        if (accepts(email)) Result.Success(email)
        else Result.Error(AppError("Not valid: \"$email\""))
}
