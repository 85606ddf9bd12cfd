/*
 * Drives the login screen. It posts a welcome title, then checks the stored session. Depending on
 * the result it starts a login, shows an expired-session dialog, or does nothing more. It also
 * exposes the repository and callbacks that LoginRedirectTask uses. Login attempts run on
 * Dispatchers.IO in viewModelScope, so they stop when the view model is cleared. Failures set the
 * state to FAILED and post a dialog event on the inherited events LiveData.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.LoginViewedEvent
import app.analytics.events.LogoutAlertViewedEvent
import app.di.GenericDialogErrorEvent
import app.di.SessionExpiredError
import authentication.LoginResult
import base.BaseViewModel
import base.TaskCompletion
import base.getFormattedString
import base.getString
import base.track
import com.lehweride2.passengerapp.R
import common.Event
import domain.DomainNavigationParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository.LoginRepository
import result.DataResult
import session.SessionSource
import tracking.EventDispatcher

class LoginViewModel(
    application: Application,
    val loginRepository: LoginRepository,
    val successAction: suspend () -> Unit,
    val appSessionSource: SessionSource,
    val analytics: EventDispatcher,
    val onAuthenticated: () -> Unit
) : BaseViewModel(application) {

    /**
     * This is set with postValue, so loadWelcomeTitle may be called off the main thread.
     */
    internal val welcomeTitle = MutableLiveData<String>()

    /**
     * Posts the welcome screen's title based on the app name, then either requests a login or
     * reports an expired session, depending on the session state.
     */
    fun loadWelcomeTitle() {
        getString(R.string.app_name).let {
            getFormattedString(R.string.welcome_screen_title, it)
        }.let(welcomeTitle::postValue)

        val sessionResult = appSessionSource.session()
        // A failed session lookup starts a login. A successful lookup whose data is not
        // SessionExpired leads to nothing further.
        if (sessionResult !is DataResult.Success) {
            requestLogin()
        } else if (sessionResult.data is DomainNavigationParams.SessionExpired) {
            // Showing this dialog records LogoutAlertViewedEvent, and dismissing it starts a new
            // login.
            events.postValue(Event(SessionExpiredError(
                onShownCallback = {
                    track(
                        analytics,
                        LogoutAlertViewedEvent
                    )
                },
                onDismiss = ::requestLogin
            )))
        }
    }

    /**
     * Invoke [LoginRepository.login] after a short delay and report an error when the result
     * isn't a success.
     */
    fun requestLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits one second before calling the repository. Every call launches its own
            // coroutine, so two quick calls give two delayed login attempts.
            delay(1000)

            // Only a Success result passes silently. Any other result sets FAILED and posts a
            // generic error dialog.
            if (loginRepository.login(null) !is LoginResult.Success) {
                updateState(TaskCompletion.FAILED)
                events.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    override fun refresh() {
        track(analytics, LoginViewedEvent)

        // Refresh records the login-screen view and sets the state to FAILED. It does not load
        // anything.
        updateState(TaskCompletion.FAILED)
    }
}
