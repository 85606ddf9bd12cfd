package app.di

/** A loader's text (DialogContent, read as a loader) under the name the loaders extend. */
typealias LoaderContent = DialogContent
