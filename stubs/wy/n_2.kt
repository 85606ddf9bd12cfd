// Stand-in for the minified name wy.n_2: hands on to kotlinx.coroutines' main dispatcher (a = Dispatchers.Main).
package wy

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object n_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Main
}
