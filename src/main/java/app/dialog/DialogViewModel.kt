/*
 * Holds a dialog's content as LiveData that the Compose screen reads. Subclasses build the title,
 * an optional subtitle and the actions. publishState posts these together with an OK button whose
 * click calls requestDismiss. onClose, requestDismiss and that button all run the onDismiss lambda
 * given at construction.
 */
package app.dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.getString
import buttons.ButtonState
import cells.CellIcon
import com.lehweride2.passengerapp.R

abstract class DialogViewModel(
    application: Application,
    internal val onDismiss: () -> Unit
) : BaseViewModel(application) {

    internal val titleData = MutableLiveData<String>()
    internal val subtitleData = MutableLiveData<CellIcon?>()
    internal val actionsData = MutableLiveData<w1.a_2>()
    internal val dialogData = MutableLiveData<ButtonState>()

    override fun onClose() {
        onDismiss.invoke()
    }

    /**
     * Make sure to invoke this at the end of [BaseComposeDialogFragment.onViewCreated].
     */
    fun publishState() {
        // postValue allows publishState to run off the main thread. Observers receive the values
        // later on the main thread.
        titleData.postValue(buildTitle())
        subtitleData.postValue(buildSubtitle())
        actionsData.postValue(buildActions())
        dialogData.postValue(
            ButtonState(
                getString(R.string.generic_menu_ok),
                onClick = ::requestDismiss
            )
        )
    }

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    abstract fun buildTitle(): String

    /**
     * Returns null by default, for dialogs that have no subtitle.
     */
    open fun buildSubtitle(): CellIcon? {
        return null
    }

    abstract fun buildActions(): w1.a_2
}
