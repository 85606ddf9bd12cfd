package splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.DeprecationNoticeErrorEvent
import appupdate.ApplicationUpdateDataSource
import base.BaseViewModel
import base.TaskCompletion
import common.Event
import kotlinx.coroutines.launch
import result.Result

/**
 * The launcher's check: asks the backend whether this app version is still supported. An
 * unsupported or deprecated version shows the deprecation notice, whose button asks the store for
 * the update; otherwise the app goes on to sign-in.
 */
class SplashViewModel(
    application: Application,
    private val versionSupport: ApplicationUpdateDataSource,
    private val store: ApplicationUpdateDataSource,
) : BaseViewModel(application) {

    /** Set once the version may be used. */
    val proceed = MutableLiveData<Boolean>()

    fun checkVersion() {
        viewModelScope.launch {
            val result = versionSupport.checkForUpdate()
            updateState(if (result is Result.ResultSuccess) TaskCompletion.SUCCEEDED else TaskCompletion.FAILED)
            val info = (result as? Result.ResultSuccess)?.data
            if (info != null && (info.isUpdateRequired || info.isDeprecated)) {
                events.value = Event(DeprecationNoticeErrorEvent(
                    positiveAction = { viewModelScope.launch { store.requestUpdate() } },
                    onShownCallback = null
                ))
            } else {
                proceed.value = true
            }
        }
    }
}
