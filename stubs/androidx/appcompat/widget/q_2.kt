@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Stand-in for the minified name androidx.appcompat.widget.q_2 (R8 moved a Kotlin runtime helper
// here): hands on to kotlin.ResultKt.createFailure (l).
package androidx.appcompat.widget

object q_2 {
    @JvmStatic
    fun l(exception: Throwable): Any = createFailure(exception)
}
