/*
 * Handles the intent that comes back from a login redirect. It passes the intent to the view
 * model's repository, then marks the view model's state as succeeded or failed. After that it
 * either runs the success action, calls onAuthenticated, or posts a dialog whose dismissal retries
 * the login. run suspends, so it must be called from a coroutine.
 */
package app.login

import android.content.Intent
import app.di.ChallengeExpiredError
import app.di.CorporationDoesNotExistError
import app.di.AppDialogEvent
import app.di.GenericDialogErrorEvent
import app.di.TooManyAttemptsError
import authentication.LoginResult
import base.TaskCompletion
import common.Event

class LoginRedirectTask(
    private val viewModel: LoginViewModel,
    private val intent: Intent
) {

    suspend fun run() {
        val accepted: Boolean
        val dialogEvent: AppDialogEvent?

        val result = viewModel.loginRepository.redirect(intent)

        // Verified is the only result that counts as success. It runs successAction and returns
        // before any dialog logic.
        if (result is LoginResult.Verified) {
            // welcome the passenger!
            viewModel.updateState(TaskCompletion.SUCCEEDED)
            viewModel.successAction.invoke()
            return
        } else {
            viewModel.updateState(TaskCompletion.FAILED)
        }

        /*
         * Authenticated and Accepted results show no dialog
         */
        accepted = result is LoginResult.Authenticated || result is LoginResult.Accepted
        // An Accepted result ends with only the FAILED state: no dialog and no callback. An
        // Authenticated result also gets no dialog, but it triggers onAuthenticated below.
        dialogEvent = if (accepted) null else when (result) {
            is LoginResult.TooManyAttempts -> TooManyAttemptsError(viewModel::requestLogin)
            is LoginResult.ChallengeExpired -> ChallengeExpiredError(viewModel::requestLogin)
            is LoginResult.CorporationDoesNotExist -> CorporationDoesNotExistError(viewModel::requestLogin)
            else -> GenericDialogErrorEvent(onDismiss = viewModel::requestLogin)
        }
        if (result is LoginResult.Authenticated) {
            viewModel.onAuthenticated.invoke()
        } else if (dialogEvent != null) {
            viewModel.events.postValue(Event(dialogEvent))
        }
    }
}
