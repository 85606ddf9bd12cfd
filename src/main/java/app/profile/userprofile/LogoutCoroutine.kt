/*
 * Logs the user out through userRepository and reports the outcome by sending a success or failure
 * event through refreshUseCase.
 */
package app.profile.userprofile

import events.LogoutFailureEvent
import events.LogoutSuccessEvent
import result.PaymentOutcome

internal class LogoutCoroutine(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        // Logout returns no data, so an EmptyOutcome counts as success.
        when (viewModel.userRepository.logout()) {
            is PaymentOutcome.EmptyOutcome -> viewModel.refreshUseCase.dispatch(LogoutSuccessEvent)
            is PaymentOutcome.OutcomeFailure -> viewModel.refreshUseCase.dispatch(LogoutFailureEvent)
        }
    }
}
