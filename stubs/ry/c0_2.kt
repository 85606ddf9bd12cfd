// Stand-in for the minified name ry.c0_2: hands on to kotlinx.coroutines.CoroutineDispatcher
// (wraps a real dispatcher and hands each call on to it, so Java files can name the type).
package ry

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

open class c0_2(val real: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = real.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = real.dispatch(context, block)

    override fun toString(): String = real.toString()
}
