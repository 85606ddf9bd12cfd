// Stand-in for the minified name bw.o_2: the behaviour of kotlin.jvm.internal.Lambda (its arity).
// First-commit classes call o_2(0) with no type argument and implement Function0<T> themselves,
// which Kotlin does not allow on top of the generic Lambda<R>, so this keeps Lambda's arity only.
package bw

import java.io.Serializable

abstract class o_2(private val arity: Int) : Serializable {
    fun getArity(): Int = arity
}
