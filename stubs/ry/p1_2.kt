// Stand-in for the minified name ry.p1_2: hands on to kotlinx.coroutines.JobSupport's public API,
// i.e. a real Job (B = invokeOnCompletion(onCancelling, invokeImmediately, handler)).
package ry

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalForInheritanceCoroutinesApi::class)
open class p1_2(val real: Job) : k1_2, Job by real {
    @OptIn(InternalCoroutinesApi::class)
    fun B(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        real.invokeOnCompletion(onCancelling, invokeImmediately, handler)

    override fun toString(): String = real.toString()
}
