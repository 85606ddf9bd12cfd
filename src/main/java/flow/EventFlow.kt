package flow

/** A flow of one-off events that its collectors hear as they are emitted. */
typealias EventFlow<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
