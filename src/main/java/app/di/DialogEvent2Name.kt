package app.di

/** [DialogEvent] (declared in DialogEvent2.kt), under the name its callers give it. */
typealias DialogEvent2 = DialogEvent
