package app.di

/**
 * A dialog a view model posts in its events for its screen to show. The three kinds are
 * [DialogEvent] (through [BaseDialogEvent]), [ActionDialogEvent] and [AlertDialogEvent];
 * binding.ViewModelBinder shows each of them as a dialog.
 */
sealed interface AppDialogEvent
