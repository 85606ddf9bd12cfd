package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.di.AppDialogEvent
import app.di.DialogContent
import app.di.DialogParams
import app.di.FeedbackMessage
import common.Event
import dependencies.ViewModelDependencies
import domain.DomainNavigationParams

/**
 * Base of the screens' view models. [events] carries the dialogs the screen shows (bound by
 * binding.ViewModelBinder), [loaderEvent] its loader, [bannerEvent] its banners and
 * [feedbackEvent] its feedback messages. The screen's state ([isLoading], [isContent], [isError])
 * is loading from creation until the screen reports it, through [setViewState] or [updateState].
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** With the screens' shared dependencies, and how the screen starts a flow. */
    constructor(
        application: Application,
        dependencies: ViewModelDependencies,
        navigationHandler: suspend (DomainNavigationParams) -> Unit
    ) : this(application) {
        this.viewModelDependencies = dependencies
        this.navigationHandler = navigationHandler
    }

    var viewModelDependencies: ViewModelDependencies? = null
        private set

    /** Starts the flow that navigation params name; null for a screen that starts none. */
    var navigationHandler: (suspend (DomainNavigationParams) -> Unit)? = null
        private set

    /** Dialogs to show, each wrapped so that it is shown once. */
    val events = MutableLiveData<Event<AppDialogEvent>>()

    /** [events], under the name most screens post their dialogs by. */
    val dialogEvent: MutableLiveData<Event<AppDialogEvent>> get() = events

    /** [events], under the name the pair and pay offer posts its messages by. */
    val messageEvent: MutableLiveData<Event<AppDialogEvent>> get() = events

    /**
     * The loader: a loader event with a text shows it while the screen's task runs; the generic
     * loader event, posted once the task has ended, takes it down.
     */
    val loaderEvent = MutableLiveData<Event<DialogContent>>()

    /** [loaderEvent], as the screens' hosts observe it. */
    val loading: LiveData<Event<DialogContent>> get() = loaderEvent

    /** [loaderEvent], as the bottom sheets observe it. */
    val viewState: LiveData<Event<DialogContent>> get() = loaderEvent

    /** Banners to show, each once. */
    val bannerEvent = MutableLiveData<Event<DialogParams>>()

    /** Short feedback messages to show, each once. */
    val feedbackEvent = MutableLiveData<Event<FeedbackMessage>>()

    private val state = MutableLiveData(LOADING)

    open val isLoading: LiveData<Boolean> = state.map { it == LOADING }

    val isContent: LiveData<Boolean> = state.map { it == CONTENT }

    val isError: LiveData<Boolean> = state.map { it == ERROR }

    /** True while the screen shows its content, so its controls may be used. */
    val isEnabled: LiveData<Boolean> get() = isContent

    /** [isEnabled], under the other name screens read it by. */
    val enabledState: LiveData<Boolean> get() = isContent

    /**
     * Sets the screen's state: [CONTENT], [ERROR] or [LOADING]. Safe to call from any thread; the
     * value is posted to the main thread.
     */
    fun setViewState(state: Int) {
        this.state.postValue(state)
    }

    /** [setViewState], under the other names screens call it by. */
    fun setLoadingState(state: Int) = setViewState(state)

    fun setStep(state: Int) = setViewState(state)

    fun setProgress(state: Int) = setViewState(state)

    /** Reports how the task ended: content when it succeeded, the error state when it failed. */
    fun updateState(completion: TaskCompletion) {
        setViewState(if (completion == TaskCompletion.SUCCEEDED) CONTENT else ERROR)
    }

    /** Sets up what the screen first shows; nothing by default. */
    open fun initScreen() {
    }

    /** Reloads what the screen shows; nothing by default. */
    open fun refresh() {
    }

    /** The passenger pressed back on the screen; nothing by default. */
    open fun onBackPressed() {
    }

    /** Asked for when the passenger leaves the screen (back arrow, a cancelled loader): [dismiss]. */
    open fun requestDismiss() {
        dismiss()
    }

    /** Asks the passenger to confirm leaving the screen (the payment authorization): [requestDismiss] by default. */
    open fun showConfirmDismiss() {
        requestDismiss()
    }

    /** Closes the screen; nothing by default. */
    open fun dismiss() {
    }

    /** The passenger pressed back on the screen; nothing by default. */
    open fun onBack() {
    }

    /** The screen's back arrow was tapped; nothing by default. */
    open fun onNavigateBack() {
    }

    /** Closes the screen once its task is done (a saved favourite, an answered dialog or picker): [dismiss]. */
    open fun onClose() {
        dismiss()
    }

    /** The screen is asked to close; nothing by default. */
    open fun onDismissRequested() {
    }

    companion object {
        const val CONTENT = 0
        const val ERROR = 1
        const val LOADING = 2
    }
}
