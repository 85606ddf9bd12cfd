package app.about

import android.app.Application
import androidx.annotation.StringRes
import base.BaseViewModel
import core.DeviceUtils
import events.FleetFeedbackClickedEvent
import events.PrivacyPolicyClickedEvent

// Tracks the click, then opens the privacy policy's page
suspend fun PrivacyPolicyClickCoroutine(viewModel: AboutViewModel) {
    viewModel.useCase.dispatch(PrivacyPolicyClickedEvent)
    viewModel.onLinkClick(viewModel.preferences.privacyPolicyUrl)
}

// Tracks the click, then hands the fleet feedback result to the caller
suspend fun FleetFeedbackClickCoroutine(viewModel: AboutViewModel) {
    viewModel.useCase.dispatch(FleetFeedbackClickedEvent)
    viewModel.onResult(viewModel.fallbackProvider.provide())
}

/** The application's string for [resId], as [viewModel] reads it. */
internal fun DeviceUtils.getString(viewModel: BaseViewModel, @StringRes resId: Int): String =
    viewModel.getApplication<Application>().getString(resId)
