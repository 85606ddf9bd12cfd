package calendar

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.CalendarContract
import com.belronex.core.result.EmptyResult
import errors.AppError

/**
 * Hands [event] to the phone's calendar app from [activity] (its insert screen, filled with the
 * event's title, time, place and description); an error when there is no activity or no calendar app.
 */
fun addToCalendar(activity: Activity?, event: DomainCalendarEvent): EmptyResult {
    activity ?: return EmptyResult.Error(AppError("no activity"))
    val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startTime.toInstant().toEpochMilli())
        .putExtra(CalendarContract.Events.TITLE, event.title)
        .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
        .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
    return try {
        activity.startActivity(intent)
        EmptyResult.Success
    } catch (e: ActivityNotFoundException) {
        EmptyResult.Error(AppError(e.message))
    }
}
