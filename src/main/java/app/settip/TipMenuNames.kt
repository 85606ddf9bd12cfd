package app.settip

import analytics.AnalyticsEvent
import tracking.EventDispatcher

// The base view model's and the dispatcher's members under the names the tip menus use.

/** The dialogs to show: [base.BaseViewModel.events]. */
val SetTipViewModel.uiEvents get() = events

/** Sets the screen's state (content 0, error 1, loading 2): [base.BaseViewModel.setViewState]. */
fun SetTipViewModel.setScreenState(state: Int) = setViewState(state)

fun EventDispatcher.dispatch(event: AnalyticsEvent) = send(event)

fun EventDispatcher.track(event: AnalyticsEvent) = send(event)
