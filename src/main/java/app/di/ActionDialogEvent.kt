package app.di

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A dialog with fixed texts whose callbacks subclasses hand out through the getters below; each
 * getter returns null (nothing to run) unless a subclass overrides it, except [getConfirmAction],
 * which returns the confirmAction given to the constructor.
 *
 * The dialog runs the positive action from its primary button, the cancel action from its
 * secondary button, the dismiss action when it is cancelled, the confirm action once it has gone
 * (however it was closed) and the on-shown callback when it is shown.
 */
abstract class ActionDialogEvent(
    @DrawableRes val icon: Int? = null,
    @StringRes val titleRes: Int? = null,
    @StringRes val messageRes: Int? = null,
    @StringRes val primaryActionRes: Int? = null,
    @StringRes val secondaryActionRes: Int? = null,
    confirmAction: (() -> Unit)? = null
) : AppDialogEvent {

    private val initialConfirmAction = confirmAction

    /** These dialogs can always be closed with back or a tap outside. */
    val isCancelable: Boolean = true

    open fun getTitleString(): String? = null

    open fun getMessageString(): String? = null

    open fun getPositiveAction(): (() -> Unit)? = null

    open fun getCancelAction(): (() -> Unit)? = null

    open fun getDismissAction(): (() -> Unit)? = null

    open fun getConfirmAction(): (() -> Unit)? = initialConfirmAction

    open fun getOnShownCallback(): (() -> Unit)? = null
}

/*
 * Property forms of the getters above, as Kotlin callers read them. They are extensions, so a
 * subclass may keep a private property of the same name for the value its getter returns.
 */

val ActionDialogEvent.titleString: String?
    get() = getTitleString()

val ActionDialogEvent.messageString: String?
    get() = getMessageString()

val ActionDialogEvent.positiveAction: (() -> Unit)?
    get() = getPositiveAction()

val ActionDialogEvent.dismissAction: (() -> Unit)?
    get() = getDismissAction()

val ActionDialogEvent.confirmAction: (() -> Unit)?
    get() = getConfirmAction()

val ActionDialogEvent.onShownCallback: (() -> Unit)?
    get() = getOnShownCallback()
