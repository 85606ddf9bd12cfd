/*
 * Base for dialog descriptions: an optional icon, a title, a message, extra text and action
 * labels, given as resources or strings, plus callbacks and a cancelable flag that defaults to
 * true. Every field except positiveAction is passed to BaseDialogEvent in the same order;
 * positiveAction is held only here.
 */
package app.di

import androidx.annotation.StringRes

abstract class DialogEvent(

    open val iconRes: Int? = null,

    open val titleRes: Int? = null,

    open val title: String? = null,

    @StringRes open val messageRes: Int? = null,

    open val message: String? = null,

    @StringRes open val extraRes: Int? = null,

    open val extraText: String? = null,

    @StringRes open val primaryActionRes: Int? = null,

    @StringRes open val secondaryActionRes: Int? = null,

    open val onShownCallback: (() -> Unit)? = null,

    open val onTextChanged: ((String) -> Unit)? = null,

    open val cancelAction: (() -> Unit)? = null,

    open val onCancel: (() -> Unit)? = null,

    open val confirmAction: (() -> Unit)? = null,

    open val cancelable: Boolean = true,

    open val positiveAction: (() -> Unit)? = null

) : BaseDialogEvent(
    iconRes,
    titleRes,
    title,
    messageRes,
    message,
    extraRes,
    extraText,
    primaryActionRes,
    secondaryActionRes,
    onShownCallback,
    onTextChanged,
    cancelAction,
    onCancel,
    confirmAction,
    cancelable
)
