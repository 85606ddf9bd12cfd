package common

import analytics.AnalyticsEvent
import android.app.Application
import androidx.annotation.StringRes
import base.BaseViewModel
import tracking.EventDispatcher

/** The application's string for [resId]. */
fun BaseViewModel.getString(@StringRes resId: Int): String = getApplication<Application>().getString(resId)

/** Sends [event] through [dispatcher]. */
fun BaseViewModel.trackEvent(dispatcher: EventDispatcher, event: AnalyticsEvent) = dispatcher.send(event)
