/*
 * Base dialog description in which most text can be given either as a string resource or as a
 * literal string, with optional callbacks for dismiss, input changes, cancel, neutral and positive
 * choices. Every field defaults to null, and dialogs are cancellable unless told otherwise.
 */
package app.di

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class DialogEvent constructor(
    @DrawableRes val iconRes: Int? = null,
    @StringRes val titleRes: Int? = null,
    val title: String? = null,
    @StringRes val descriptionRes: Int? = null,
    val description: String? = null,
    @StringRes val messageRes: Int? = null,
    val message: String? = null,
    @StringRes val positiveRes: Int? = null,
    @StringRes val negativeRes: Int? = null,
    val onDismiss: (() -> Unit)? = null,
    val onInputChanged: ((text: String) -> Unit)? = null,
    val onCancel: (() -> Unit)? = null,
    val onNeutral: (() -> Unit)? = null,
    val onPositive: (() -> Unit)? = null,
    val isCancellable: Boolean = true
)
