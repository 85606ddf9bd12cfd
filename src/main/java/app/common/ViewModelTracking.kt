package app.common

import analytics.AnalyticsEvent
import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.EventDispatcher

/** Sends [event] through [dispatcher]. */
fun BaseViewModel.track(dispatcher: EventDispatcher, event: AnalyticsEvent) {
    dispatcher.send(event)
}

/** Sends [event] through [dispatcher] off the main thread, in [viewModel]'s scope. */
fun trackAsync(viewModel: BaseViewModel, dispatcher: EventDispatcher, event: AnalyticsEvent) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { dispatcher.send(event) }
}

/** The application's string for [resId]. */
fun BaseViewModel.getString(@StringRes resId: Int): String = getApplication<Application>().getString(resId)
