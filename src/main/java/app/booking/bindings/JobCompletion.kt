package app.booking.bindings

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** Job.invokeOnCompletion for a handler that takes the cause as non-null (it runs with a null cause too). */
@OptIn(InternalCoroutinesApi::class)
fun Job.invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable) -> Unit): DisposableHandle =
    invokeOnCompletion(onCancelling, invokeImmediately) { cause -> @Suppress("UNCHECKED_CAST") (handler as (Throwable?) -> Unit)(cause) }
