package app.di

/** A dialog to show ([AppDialogEvent]), under the name the screens post them by. */
typealias DialogEvent2 = AppDialogEvent
