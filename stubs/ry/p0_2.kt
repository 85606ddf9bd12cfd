// Stand-in for the minified name ry.p0_2: hands on to kotlinx.coroutines.Dispatchers
// (a = Default, b = IO). a is typed as ry.c0_2 because a first-commit Java file stores it in one.
package ry

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object p0_2 {
    @JvmField
    val a: c0_2 = c0_2(Dispatchers.Default)

    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
