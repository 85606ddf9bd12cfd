package base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.di.AppDialogEvent
import common.Event

/**
 * Base of the screens' view models. [events] carries the dialogs the screen shows (bound by
 * binding.ViewModelBinder); [isLoading] is true from creation until the screen's task reports how
 * it ended through [updateState].
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** Dialogs to show, each wrapped so that it is shown once. */
    val events = MutableLiveData<Event<AppDialogEvent>>()

    /** Null while the task still runs. */
    private val state = MutableLiveData<TaskCompletion?>(null)

    val isLoading: LiveData<Boolean> = state.map { it == null }

    /**
     * Reports how the task ended. Safe to call from any thread; the value is posted to the main
     * thread.
     */
    fun updateState(completion: TaskCompletion) {
        state.postValue(completion)
    }

    /** Reloads what the screen shows; nothing by default. */
    open fun refresh() {
    }
}
