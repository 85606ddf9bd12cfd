package app.dialog

/** A whole dialog (app.di.DialogContent) under the name the offer sheet uses. */
typealias DialogSpec = app.di.DialogContent
