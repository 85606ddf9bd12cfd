package sheet

import android.app.Application
import base.BaseViewModel
import uistate.ActionItem

/**
 * An actions sheet's view model: the actions it lists ([getActions]) and [onDismiss], which closes
 * it. The sheet shows its dialogs ([dialogEvents], [errorEvents]: the base's events) and its loader
 * ([loaderEvents]: the base's loader event).
 */
abstract class BaseSheetViewModel(
    application: Application,
    val onDismiss: () -> Unit,
) : BaseViewModel(application) {

    val dialogEvents get() = events

    val errorEvents get() = events

    val loaderEvents get() = loaderEvent

    abstract fun getActions(): List<ActionItem>

    override fun dismiss() = onDismiss()
}
