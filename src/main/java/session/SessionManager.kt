package session

import android.content.Intent
import app.di.AppDialogEvent
import app.di.BaseViewModelActivity
import app.di.DeleteAccountBookingInProgressError
import app.di.GenericDialogErrorEvent
import auth.LoginActivity
import auth.UserRepository
import common.Event
import contract.LogoutContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.ProfileRepository
import provider.ActivityProvider
import result.PaymentOutcome

/**
 * Ends the passenger's session: [logout] revokes it at the sign-in service, forgets it and shows
 * the welcome screen again; [deleteAccount] deletes the account at the backend first, or shows why
 * it could not (a booking in progress, or a failure) on the current screen.
 */
class SessionManager(
    private val userRepository: UserRepository,
    private val logoutContract: LogoutContract,
    private val profileRepository: ProfileRepository,
    private val activityProvider: ActivityProvider,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    fun logout() {
        scope.launch { end() }
    }

    fun deleteAccount() {
        scope.launch {
            when (val outcome = profileRepository.deleteAccount()) {
                is PaymentOutcome.EmptyOutcome -> end()
                is PaymentOutcome.Error -> show(
                    if (outcome.error?.message == ProfileRepository.BOOKING_IN_PROGRESS) DeleteAccountBookingInProgressError
                    else GenericDialogErrorEvent()
                )
            }
        }
    }

    /** A session the sign-in service would not revoke still ends here. */
    private suspend fun end() {
        userRepository.logout()
        logoutContract.clearSession()
        withContext(Dispatchers.Main) {
            activityProvider.activity?.let {
                it.startActivity(
                    Intent(it, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                it.finishAffinity()
            }
        }
    }

    private fun show(dialog: AppDialogEvent) {
        (activityProvider.activity as? BaseViewModelActivity<*>)?.viewModel?.events?.postValue(Event(dialog))
    }
}
