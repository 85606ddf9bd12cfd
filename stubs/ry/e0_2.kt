// Stand-in for the minified name ry.e0_2: hands on to kotlinx.coroutines.CoroutineScope
// (wraps a real scope, so Java files can name the type).
package ry

import kotlinx.coroutines.CoroutineScope

open class e0_2(val real: CoroutineScope) : CoroutineScope by real
