package app.about

import events.AppFeedbackClickedEvent

// Tracks the click, then hands the app feedback result to the caller
suspend fun AppFeedbackClickCoroutine(viewModel: AboutViewModel) {
    // Dispatched first, so the click is recorded even if provide() throws.
    viewModel.useCase.dispatch(AppFeedbackClickedEvent)
    viewModel.onResult(viewModel.provider.provide())
}
