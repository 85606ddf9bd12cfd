package base

import android.app.Application
import androidx.annotation.StringRes
import analytics.AnalyticsEvent
import tracking.EventDispatcher

/** The application's string for [resId]. */
fun BaseViewModel.getString(@StringRes resId: Int): String =
    getApplication<Application>().getString(resId)

/** The application's string for [resId], formatted with [formatArgs]. */
fun BaseViewModel.getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String =
    getApplication<Application>().getString(resId, *formatArgs)

/** Sends [event] through [dispatcher]. */
fun BaseViewModel.track(dispatcher: EventDispatcher, event: AnalyticsEvent) {
    dispatcher.send(event)
}

/** Sends [event] through this dispatcher. */
fun EventDispatcher.dispatchEvent(event: AnalyticsEvent) = send(event)

/** Sends [event] through [dispatcher]. */
fun BaseViewModel.sendEvent(dispatcher: EventDispatcher, event: AnalyticsEvent) = dispatcher.send(event)
