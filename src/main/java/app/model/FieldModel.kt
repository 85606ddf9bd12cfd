package app.model

/** The shared form field state (model.EmailFormState) under the name this package's callers use. */
typealias FieldModel = model.EmailFormState
