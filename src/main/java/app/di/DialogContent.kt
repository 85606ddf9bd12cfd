package app.di

import androidx.annotation.StringRes

/**
 * Holds either a resource id or a literal string; both default to null.
 * As a dialog it also holds its title, description, buttons and their actions; a loader reads only
 * [titleResId] and [message].
 */
abstract class DialogContent(
    val inputResId: Int? = null,
    val input: String? = null,
    @StringRes titleResId: Int? = inputResId,
    @StringRes val title: Int? = null,
    @StringRes val description: Int? = null,
    @StringRes val positiveActionRes: Int? = null,
    @StringRes val negativeActionRes: Int? = null,
    open val positiveAction: (() -> Unit)? = null,
    open val negativeAction: (() -> Unit)? = null,
    open val onShownCallback: (() -> Unit)? = null,
    open val dismissAction: (() -> Unit)? = null,
) : AppDialogEvent {

    /**
     * The text a loader shows, as a resource: the loader events give it as titleResId or
     * inputResId; the dialogs give their title.
     */
    @JvmField
    val titleResId: Int? = titleResId ?: title

    /** The text a loader shows, as a string. */
    @JvmField
    val message: String? = input

    /** Title text shown instead of [title] when not null. */
    open val titleString: String? = null

    /** Runs once the dialog has gone, however it was closed. */
    open val confirmAction: (() -> Unit)? = null
}
