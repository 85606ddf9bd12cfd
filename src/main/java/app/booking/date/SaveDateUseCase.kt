package app.booking.date

import java.time.ZonedDateTime
import result.PaymentOutcome

/** Keeps the time picked for the current booking; null books it as soon as possible. */
interface SaveDateUseCase {
    suspend operator fun invoke(date: ZonedDateTime?): PaymentOutcome
}
