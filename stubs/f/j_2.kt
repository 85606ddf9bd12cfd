// Stand-in for the minified name f.j_2: Hilt's Preconditions; e hands on to checkState.
package f

import dagger.hilt.internal.Preconditions

object j_2 {
    @JvmStatic
    fun e(expression: Boolean, message: String) = Preconditions.checkState(expression, message)
}
