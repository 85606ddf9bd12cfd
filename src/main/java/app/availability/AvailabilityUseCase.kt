package app.availability

import java.time.LocalDate
import result.Result

/** The days from [from] on that have times to book, as the backend offers them. */
interface AvailabilityUseCase {
    suspend fun getAvailableDays(from: LocalDate): Result<List<LocalDate>>
}
