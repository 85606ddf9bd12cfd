package flightnumber

import errors.AppError
import result.Result

/** Checks a flight number's form: the airline's two-character code (and an optional letter), then 1 to 4 digits. */
class GetValidatedFlightNumberUseCase {
    fun validate(text: String?): Result<String> {
        val number = text?.trim()?.uppercase().orEmpty()
        return if (FORM.matches(number)) Result.Success(number) else Result.Error(AppError("not a flight number: $text"))
    }

    private companion object {
        val FORM = Regex("[A-Z0-9]{2}[A-Z]?[0-9]{1,4}")
    }
}
