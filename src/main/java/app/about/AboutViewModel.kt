/*
 * Supplies the About screen's state and handles its actions. Construction fills five LiveData
 * holders with the toolbar, three clickable cell models and an empty version string. The toolbar
 * back icon calls onDismiss, and each cell's onClick calls a private handler here. refresh and
 * each click start a coroutine on Dispatchers.IO in viewModelScope. The click coroutines receive
 * this instance and read its public members, such as useCase, provider and onResult.
 */
package app.about

import analytics.EventDispatcher
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.DeviceUtils
import cell.CellIcon
import cell.CellModel
import com.lehweride2.passengerapp.R
import events.AboutRefreshedEvent
import feedback.FeedbackResult
import feedbackprovider.FeedbackResultProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.Preferences
import toolbar.ToolbarState
import version.AppVersionRepository

/**
 * The injected callbacks are only invoked from this class or its click coroutines; onResult is
 * called from an IO-dispatcher coroutine, not the main thread.
 */
class AboutViewModel(
    application: Application,
    val useCase: EventDispatcher,
    val onLinkClick: (String) -> Unit,
    val onResult: (FeedbackResult) -> Unit,
    val preferences: Preferences,
    val provider: FeedbackResultProvider,
    val fallbackProvider: FeedbackResultProvider,
    val repository: AppVersionRepository,
    val onDismiss: () -> Unit
) : BaseViewModel(application) {

    /**
     * These holders are vars, but the screen subscribes to the instance it finds, so updates must
     * go through value or postValue rather than replacing the holder.
     */
    var toolbarModel = MutableLiveData<ToolbarState>()
    var privacyPolicyModel = MutableLiveData<CellModel>()
    var appFeedbackModel = MutableLiveData<CellModel>()
    var fleetFeedbackModel = MutableLiveData<CellModel>()
    var appVersionInfo = MutableLiveData<String>()

    /**
     * Setting value uses setValue, which LiveData permits only on the main thread, so the view
     * model has to be constructed there.
     */
    init {
        toolbarModel.value = ToolbarState(
            title = DeviceUtils.getString(this, R.string.menu_screen_button_about),
            startIcon = CellIcon(icon = R.drawable.ic_arrow_left, onClick = { onDismiss() })
        )
        privacyPolicyModel.value = CellModel(
            title = DeviceUtils.getString(this, R.string.about_screen_button_privacyPolicy),
            onClick = { onPrivacyPolicyClick() }
        )
        appFeedbackModel.value = CellModel(
            title = DeviceUtils.getString(this, R.string.give_app_feedback_text),
            subtitle = DeviceUtils.getString(this, R.string.give_app_feedback_subtitle),
            onClick = { onAppFeedbackClick() }
        )
        fleetFeedbackModel.value = CellModel(
            title = DeviceUtils.getString(this, R.string.give_fleet_feedback_text),
            subtitle = DeviceUtils.getString(this, R.string.give_fleet_feedback_subtitle),
            onClick = { onFleetFeedbackClick() }
        )
        appVersionInfo.value = ""
    }

    /**
     * This path and the toolbar back icon both end in the same onDismiss callback.
     */
    override fun dismiss() {
        onDismiss()
    }

    override fun refresh() {
        // The work runs on IO so the repository call stays off the main thread, which is why it
        // uses postValue rather than setValue. The event is dispatched before the lookup, so it is
        // sent even if getVersionInfo throws.
        viewModelScope.launch(Dispatchers.IO) {
            useCase.dispatch(AboutRefreshedEvent)
            appVersionInfo.postValue(repository.getVersionInfo())
        }
    }

    /**
     * Each tap launches a new coroutine, so repeated taps run the handler several times; all of
     * them are cancelled when viewModelScope is cleared.
     */
    private fun onAppFeedbackClick() {
        viewModelScope.launch(Dispatchers.IO) {
            AppFeedbackClickCoroutine(this@AboutViewModel)
        }
    }

    private fun onFleetFeedbackClick() {
        viewModelScope.launch(Dispatchers.IO) {
            FleetFeedbackClickCoroutine(this@AboutViewModel)
        }
    }

    private fun onPrivacyPolicyClick() {
        viewModelScope.launch(Dispatchers.IO) {
            PrivacyPolicyClickCoroutine(this@AboutViewModel)
        }
    }
}
