/*
 * Base settings for a dialog or short message: display length (Toast.LENGTH_LONG by default),
 * whether it can be cancelled, title, description and action text, and optional callbacks for
 * actions, events, showing and dismissal.
 */
package app.di

import android.widget.Toast
import rr.DialogCallbacks

/**
 * Every text comes as a resource id and a string, both null by default.
 */
abstract class DialogParams(
    val length: Int = Toast.LENGTH_LONG,
    val cancelable: Boolean = true,
    val titleRes: Int? = null,
    val title: String? = null,
    val descriptionRes: Int? = null,
    val description: String? = null,
    val onPrimaryAction: (() -> Unit)? = null,
    val onSecondaryAction: (() -> Unit)? = null,
    val onEvent: ((DialogCallbacks.Event) -> Unit)? = null,
    val actionTextRes: Int? = null,
    val actionText: String? = null,
    val onAction: (() -> Unit)? = null,
    val onShown: (() -> Unit)? = null,
    val onDismissed: (() -> Unit)? = null
)
