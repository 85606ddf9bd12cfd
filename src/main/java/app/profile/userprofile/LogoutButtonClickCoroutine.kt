/*
 * Sends LogoutClickedEvent through the view model's refreshUseCase each time it is invoked.
 */
package app.profile.userprofile

import events.LogoutClickedEvent

internal class LogoutButtonClickCoroutine(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshUseCase.dispatch(LogoutClickedEvent)
    }
}
