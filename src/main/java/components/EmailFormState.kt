package components

/** The shared form field state (model.EmailFormState) under the name this package's callers use. */
typealias EmailFormState = model.EmailFormState
