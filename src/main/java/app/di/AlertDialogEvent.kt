package app.di

import androidx.annotation.StringRes

/**
 * A dialog with a title, a description and up to two buttons. The positive button runs
 * [positiveAction], the negative button only closes the dialog, [onCancel] runs when it is
 * cancelled and [onDismiss] once it has gone. Subclasses override the callbacks they need.
 */
abstract class AlertDialogEvent(
    @StringRes val titleRes: Int? = null,
    @StringRes val descriptionRes: Int? = null,
    @StringRes val positiveRes: Int? = null,
    @StringRes val negativeRes: Int? = null
) : AppDialogEvent {

    open val positiveAction: (() -> Unit)? = null

    open val onCancel: (() -> Unit)? = null

    open val onDismiss: (() -> Unit)? = null
}
