package app.di

/**
 * Base of [DialogEvent]. It receives the values DialogEvent was built with; the values a dialog
 * shows are read from DialogEvent's own properties, which subclasses override. The literal title
 * and message seed [titleString] and [messageString].
 */
sealed class BaseDialogEvent(
    iconRes: Int?,
    titleRes: Int?,
    title: String?,
    messageRes: Int?,
    message: String?,
    extraRes: Int?,
    extraText: String?,
    primaryActionRes: Int?,
    secondaryActionRes: Int?,
    onShownCallback: (() -> Unit)?,
    onTextChanged: ((String) -> Unit)?,
    cancelAction: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    confirmAction: (() -> Unit)?,
    cancelable: Boolean
) : AppDialogEvent {

    /** Title text shown instead of the title resource when not null. */
    open val titleString: String? = title

    /** Message text shown instead of the message resource when not null. */
    open val messageString: String? = message

    /** Runs once the dialog has gone, however it was closed. */
    open val onDismiss: (() -> Unit)? = null
}
