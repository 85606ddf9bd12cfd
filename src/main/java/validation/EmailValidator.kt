package validation

import android.util.Patterns
import errors.AppError
import result.Result

/** Tells whether a text is an e-mail address: its address, or the error that says why not. */
class EmailValidator {
    fun validate(email: String): Result<String> =
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) Result.Success(email)
        else Result.Error(AppError("Not an e-mail address: \"$email\""))
}
