package booking.date

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import errors.AppError
import java.time.ZonedDateTime
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import provider.ActivityProvider
import result.Result

/**
 * The date and time pickers that the date sheet's view model is handed (its datePicker and
 * timePicker): the platform's pickers over the current activity, each giving the picked time, or an
 * error when it is cancelled, when there is no activity, or when the pick falls after the latest
 * date it was given.
 */
class DateTimePickers(private val activityProvider: ActivityProvider) {

    suspend fun pickDate(selected: ZonedDateTime?, max: ZonedDateTime?): Result<ZonedDateTime> = withContext(Dispatchers.Main) {
        val activity = activityProvider.activity ?: return@withContext Result.Error(AppError("no activity"))
        val base = selected ?: ZonedDateTime.now()
        suspendCancellableCoroutine<Result<ZonedDateTime>> { continuation ->
            val dialog = DatePickerDialog(activity, { _, year, month, day ->
                val picked = base.withYear(year).withMonth(month + 1).withDayOfMonth(day)
                // The picker keeps the day within the latest date; its time of day may still pass it.
                val result = if (max != null && picked.isAfter(max)) Result.Error(AppError("after $max")) else Result.Success(picked)
                if (continuation.isActive) continuation.resume(result)
            }, base.year, base.monthValue - 1, base.dayOfMonth)
            max?.let { dialog.datePicker.maxDate = it.toInstant().toEpochMilli() }
            dialog.setOnCancelListener { if (continuation.isActive) continuation.resume(Result.Error(null)) }
            continuation.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }
    }

    suspend fun pickTime(selected: ZonedDateTime?): Result<ZonedDateTime> = withContext(Dispatchers.Main) {
        val activity = activityProvider.activity ?: return@withContext Result.Error(AppError("no activity"))
        val base = selected ?: ZonedDateTime.now()
        suspendCancellableCoroutine<Result<ZonedDateTime>> { continuation ->
            val dialog = TimePickerDialog(activity, { _, hour, minute ->
                if (continuation.isActive) continuation.resume(Result.Success(base.withHour(hour).withMinute(minute)))
            }, base.hour, base.minute, true)
            dialog.setOnCancelListener { if (continuation.isActive) continuation.resume(Result.Error(null)) }
            continuation.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }
    }
}
