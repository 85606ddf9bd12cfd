// Stand-in for the minified name a0.o_2: hands on to kotlinx.coroutines' launch (C), Compose's
// mutableStateOf (H), Color.toArgb (T) and Color(Int) (c).
package a0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ry.p1_2
import kotlin.coroutines.CoroutineContext

object o_2 {
    /** launch$default: [block] is a suspend lambda on the scope; start stays the default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(scope: CoroutineScope, context: CoroutineContext, start: Int, block: Any, mask: Int, marker: Any?): p1_2 =
        p1_2(scope.launch(context, block = block as suspend CoroutineScope.() -> Unit))

    /** mutableStateOf$default: a null policy is the structural equality policy. */
    @JvmStatic
    fun <T> H(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
        mutableStateOf(value, policy ?: structuralEqualityPolicy())

    /** Color.toArgb of a colour given as its raw Long. */
    @JvmStatic
    fun T(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic
    fun T(color: Color): Int = color.toArgb()

    @JvmStatic
    fun c(color: Int): Color = Color(color)
}
