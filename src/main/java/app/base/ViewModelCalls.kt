package app.base

import analytics.AnalyticsEvent
import androidx.annotation.StringRes
import base.getString
import base.track
import tracking.EventDispatcher

/** [viewModel]'s string for [resId]. */
fun getString(viewModel: BaseViewModel, @StringRes resId: Int): String = viewModel.getString(resId)

/** Sends [event] through [dispatcher], on behalf of [viewModel]. */
fun dispatchEvent(viewModel: BaseViewModel, dispatcher: EventDispatcher, event: AnalyticsEvent) = viewModel.track(dispatcher, event)
