@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Stand-in for the minified name ry.u_2: hands on to kotlinx.coroutines.CompletedExceptionally
// (a = cause; the 3-argument constructor is its default-argument form, bit 2 = handled left false).
// Internal because the real class is internal to kotlinx-coroutines.
package ry

import kotlinx.coroutines.CompletedExceptionally

internal open class u_2(cause: Throwable, handled: Boolean) : CompletedExceptionally(cause, handled) {
    constructor(cause: Throwable, handled: Boolean, mask: Int) : this(cause, if (mask and 2 != 0) false else handled)

    val a: Throwable
        get() = cause
}
