package extensions

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.EventDispatcher

/** Sends a screen's analytics events off the main thread, in the view model's scope. */
object EventSender {
    fun send(viewModel: BaseViewModel, dispatcher: EventDispatcher, event: AnalyticsEvent) {
        viewModel.viewModelScope.launch(Dispatchers.IO) { dispatcher.send(event) }
    }
}

/** The value of an event that carries none. */
object NoPayload
