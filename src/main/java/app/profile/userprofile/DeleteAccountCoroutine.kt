/*
 * Sends DeleteAccountClickedEvent through the view model's refreshUseCase each time it is invoked.
 */
package app.profile.userprofile

import events.DeleteAccountClickedEvent

internal class DeleteAccountCoroutine(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshUseCase.dispatch(DeleteAccountClickedEvent)
    }
}
